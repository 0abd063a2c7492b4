/*
 * Routes an incoming intent to one LoginViewModel login handler: the when branches are tested in
 * order, only the first match runs, and an unmatched intent is only logged.
 */
package com.dropbox.common.auth.login.login

import android.content.Intent
import app.parcel.getParcelableFromIntent
import app.intents.LoginIntents
import auth.login.LoginViewModel
import app.logging.Logger
import com.google.android.gms.auth.api.identity.SignInCredential
import kotlinx.coroutines.launch

/**
 * Routes an incoming intent to the matching login flow.
 */
internal suspend fun LoginViewModel.handleIntentResult(intent: Intent) {
    when {
        isSsoIntent(intent) -> resumeSsoResult(intent)
        isAuthRedirect(intent) -> {
            resumeSiaLoginCallback(intent)
        }

        isMagicLinkIntent(intent) -> handleMagicLinkIntent(intent)
        LoginIntents.isSsoLaunchIntent(intent) -> onSsoLaunchRequested()
        LoginIntents.isResetIntent(intent) -> resetState()
        LoginIntents.isClearIntent(intent) -> clearAuthResult()
        LoginIntents.isOneTapIntent(intent) -> {
            val oneTapAction = intent.getParcelableFromIntent("ONE_TAP_CONTINUE", SignInCredential::class.java)

            // Throws IllegalArgumentException when a One Tap intent carries no SignInCredential
            // under that key.
            requireNotNull(oneTapAction)
            // Launched as a separate coroutine, so this function returns before the One Tap action
            // completes.
            viewModelScope.launch {
                HandleOneTapAction(this@handleIntentResult)(oneTapAction)
            }
        }
        else -> Logger.logDebug(LoginViewModel.TAG, "Unable to process intent: $intent`", null)
    }
}
