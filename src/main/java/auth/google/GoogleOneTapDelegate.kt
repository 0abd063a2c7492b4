package auth.google

import android.content.Intent
import auth.login.navigation.LoginState
import com.google.android.gms.auth.api.identity.SignInCredential

/**
 * Reads a One Tap credential and turns one that carries a Google ID token into the next login state.
 */
interface GoogleOneTapDelegate {
    suspend fun handleOneTapResult(credential: SignInCredential): LoginState

    /** The One Tap credential that Google's sign-in screen answered with, or null. */
    fun getSignInCredential(intent: Intent?): SignInCredential?
}
