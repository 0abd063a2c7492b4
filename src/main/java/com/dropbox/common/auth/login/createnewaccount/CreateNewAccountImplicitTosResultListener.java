/*
 * Receives the result of an activity launched from the implicit terms fragment. It starts a
 * coroutine that passes the fragment and the returned Intent to implicitTosResultSuspend.
 */
package com.dropbox.common.auth.login.createnewaccount;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;

import androidx.lifecycle.LifecycleCoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CreateNewAccountImplicitTosResultListener implements ActivityResultCallback<Intent> {
    public final CreateNewAccountImplicitTosFragment fragment;

    public CreateNewAccountImplicitTosResultListener(CreateNewAccountImplicitTosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Intent obj) {
        Intent intent = obj;

        final CreateNewAccountImplicitTosFragment fragment = this.fragment;
        CreateNewAccountImplicitTosFragment.Companion companion = CreateNewAccountImplicitTosFragment.Companion;

        // Uses the fragment's lifecycle scope, so this work is cancelled when the fragment's
        // lifecycle is destroyed instead of running on after it.
        BuildersKt.launch(LifecycleCoroutineScopeKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ImplicitTosResultSuspendKt.implicitTosResultSuspend(fragment, intent, continuation));
    }
}
