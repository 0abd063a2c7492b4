package app.auth.magiclink

import api.client.BaseApiException
import app.auth6.AuthHeaderBuilder
import app.auth9.TwoFactorCheckpoint
import auth2.AuthResult

/**
 * Processes the attempt at logging in with a magiclink token.
 */
sealed class LoginResult {

    /**
     * Login has been completed successfully with the corresponding [AuthResult][AuthResult]
     *
     * @property result The result of a successful authentication.
     */
    data class Success(val result: AuthResult.Success<AuthHeaderBuilder>) : LoginResult()

    /**
     * Login requires two-factor authentication before an [AuthResult][AuthResult] can be generated.
     *
     * @property twoFactorInformation The 2FA information needed to continue the login.
     */
    data class LoginRequireTwoFactorError(val twoFactorInformation: TwoFactorCheckpoint) : LoginResult()

    /**
     * An unsuccessful attempt at logging in.
     *
     * @property exception The exception to inform the user.
     */
    data class Error(val exception: BaseApiException) : LoginResult()
}
