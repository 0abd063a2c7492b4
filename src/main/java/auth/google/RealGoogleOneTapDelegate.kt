package auth.google

import android.content.Intent
import app.di.getLoginState
import auth.googleonetap.GoogleOneTapInteractor
import auth.login.navigation.LoginState
import com.google.android.gms.auth.api.identity.SignInCredential

/** Signs in with a One Tap credential's Google ID token and gives the login state it leads to. */
class RealGoogleOneTapDelegate(
    private val oneTapInteractor: GoogleOneTapInteractor,
) : GoogleOneTapDelegate {

    override suspend fun handleOneTapResult(credential: SignInCredential): LoginState =
        getLoginState(oneTapInteractor.registerOrSignIn(credential.googleIdToken.orEmpty(), false), false, credential)

    override fun getSignInCredential(intent: Intent?): SignInCredential? = oneTapInteractor.getSignInCredential(intent)
}
