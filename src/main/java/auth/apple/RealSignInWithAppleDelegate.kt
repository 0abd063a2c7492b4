/*
 * Connects the Apple sign-in flow to the login screens through SignInInteractor. The interactor
 * supplies the sign-in URL, which is opened with an ACTION_VIEW intent, and decides whether an
 * incoming intent is the redirect. The code taken from that redirect is then exchanged for a
 * LoginResult, which is mapped to the LoginState the login navigation acts on.
 */
package auth.apple

import android.content.Intent
import android.net.Uri
import auth.login.AuthType
import auth.login.CheckpointTokenHolder
import auth.login.navigation.LoginState
import auth.signinwithapple.LoginResult
import auth.signinwithapple.SignInInteractor

class RealSignInWithAppleDelegate(
    private val interactor: SignInInteractor,
) : SignInWithAppleDelegate {

    override fun createAuthIntent(): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(interactor.getSignInUrl()))

    override fun isAuthRedirect(intent: Intent): Boolean = interactor.isSignInIntent(intent)

    override suspend fun logInWithApple(code: String): LoginState {
        // Each LoginResult case maps to exactly one LoginState. In the password case the
        // checkpoint token is wrapped with AuthType.APPLE, and an Error becomes a dialog showing
        // the result's message.
        return when (val result = interactor.logInWithApple(code)) {
            is LoginResult.Success ->
                LoginState.AccountSuccessfullyAdded(userId = result.userId, false)

            is LoginResult.RequiresTwoFactorError ->
                LoginState.RequireTwoFactor(
                    checkpointToken = result.checkpointToken,
                    tokenExpirationTime = result.tokenExpirationTime,
                    description = result.description,
                    deliveryMode = result.deliveryMode,
                )

            is LoginResult.RequiresPasswordError ->
                LoginState.RequiresPassword(
                    email = result.email,
                    checkpointTokenHolder = CheckpointTokenHolder(
                        AuthType.APPLE,
                        result.checkpointToken
                    ),
                )

            is LoginResult.Error ->
                LoginState.ShowDialog(message = result.message)
        }
    }
}
