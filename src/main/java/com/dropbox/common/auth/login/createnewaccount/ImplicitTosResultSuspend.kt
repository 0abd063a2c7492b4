package com.dropbox.common.auth.login.createnewaccount

import android.content.Intent

// Hands the Google sign-up result to the view model.
internal suspend fun CreateNewAccountImplicitTosFragment.implicitTosResultSuspend(intent: Intent?) {
    // The intent is null when the sign-up returned no data; then there is nothing to hand on.
    intent?.let { createNewAccountViewModel.onGoogleSignUpResult(it) }
}
