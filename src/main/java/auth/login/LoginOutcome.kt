/*
 * Failure cases of a login attempt, used as the error side of AuthResult and accepted wherever a
 * TwoFactorResultType is expected.
 */
package auth.login

import api.client.BaseApiException
import app.auth7.LoginWithPasswordException
import auth2.TwoFactorResultType
import auth2.VerificationChannel

sealed class LoginOutcome : TwoFactorResultType {
    /**
     * The exception is only a constructor parameter, so it is not kept as a property.
     */
    class InvalidInput(exception: IllegalArgumentException?) : LoginOutcome()
    class Rejected(val payload: BaseApiException? = null) : LoginOutcome()
    class ApiError(val error: LoginWithPasswordException?) : LoginOutcome()
    /**
     * The mapper fills publicKey with the response's funcaptcha public key.
     */
    class RequiresCaptcha(val username: String, val publicKey: String) : LoginOutcome()
    class RequiresTwoFactor(
            val checkpointToken: String,
            val tokenExpirationTime: Long,
            val description: String,
            val deliveryMode: VerificationChannel
    ) : LoginOutcome()

    /**
     * The mapper uses this for any response tag it does not handle.
     */
    class Unknown : LoginOutcome() {
        val cause: Throwable? = null
    }
}
