package auth.google

import android.content.Intent
import app.di.factories.GoogleSignInIntentSource
import app.di.factories.GoogleSignUpResult
import auth.login.AuthType
import auth.login.CheckpointTokenHolder
import auth.login.navigation.LoginState

/**
 * Google sign-in from the login screen over the Google interactor: the account picker's intent,
 * and the login state that the picked account's sign-in leads to.
 */
class RealGoogleSignInDelegate(
    private val googleInteractor: GoogleSignInIntentSource,
) : GoogleSignInDelegate {

    override val googleSignInIntent: Intent get() = googleInteractor.createSignInIntent()

    override suspend fun handleGoogleSignInResult(intent: Intent?): LoginState =
        when (val result = googleInteractor.handleSignInResult(intent ?: Intent())) {
            is GoogleSignUpResult.Success -> LoginState.AccountSuccessfullyAdded(result.userId, false)
            is GoogleSignUpResult.RequiresSignUpError -> LoginState.RequiresGoogleSignUp(
                result.email, result.displayName, result.avatarUrl, result.encryptedGoogleData,
            )
            is GoogleSignUpResult.RequiresPasswordError -> LoginState.RequiresPassword(
                result.email, CheckpointTokenHolder(AuthType.GOOGLE, result.checkpointToken),
            )
            is GoogleSignUpResult.RequiresTwoFactorError -> LoginState.RequireTwoFactor(
                result.checkpointToken, result.tokenExpirationTime, result.description, result.deliveryMode,
            )
            // A cancelled sign-in carries no message: the login screen is shown again.
            is GoogleSignUpResult.Error -> result.message?.let { LoginState.ShowDialog(message = it) } ?: LoginState.Idle
        }
}
