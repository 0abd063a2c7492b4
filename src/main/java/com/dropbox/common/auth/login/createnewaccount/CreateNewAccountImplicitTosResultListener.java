package com.dropbox.common.auth.login.createnewaccount;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;

import app.auth.web.AuthUtilsKt;

public final class CreateNewAccountImplicitTosResultListener implements ActivityResultCallback {
    public final CreateNewAccountImplicitTosFragment fragment;

    public CreateNewAccountImplicitTosResultListener(CreateNewAccountImplicitTosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // A non-Intent result throws ClassCastException here. A null result passes the cast
        // unchanged.
        Intent intent = (Intent) obj;

        final CreateNewAccountImplicitTosFragment fragment = this.fragment;
        CreateNewAccountImplicitTosFragment.Companion companion = CreateNewAccountImplicitTosFragment.Companion;

        // The intent is handled under the fragment's lifecycle scope.
        AuthUtilsKt.getLifecycleScope(fragment).d(new ImplicitTosResultSuspend(fragment, intent, null));
    }
}
