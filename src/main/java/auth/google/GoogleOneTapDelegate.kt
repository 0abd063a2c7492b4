package auth.google

import auth.login.navigation.LoginState
import com.google.android.gms.auth.api.identity.SignInCredential

/**
 * Turns a One Tap credential that carries a Google ID token into the next login state.
 */
interface GoogleOneTapDelegate {
    suspend fun handleOneTapResult(credential: SignInCredential): LoginState
}
