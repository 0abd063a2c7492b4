package com.dropbox.common.auth.login.createnewaccount

import android.content.Intent

// Hands the Google sign-up result to the view model.
internal suspend fun CreateNewAccountImplicitTosFragment.implicitTosResultSuspend(intent: Intent?) {
    // The intent may be null when the sign-up returned no data.
    createNewAccountViewModel.onGoogleSignUpResult(intent)
}
