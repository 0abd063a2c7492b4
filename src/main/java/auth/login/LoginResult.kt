/*
 * Final login outcomes for callers; each case is a data class, so instances compare and copy by
 * value.
 */
package auth.login

import auth2.VerificationChannel

sealed class LoginResult {
    data class Success(val userId: String) : LoginResult()

    data class TwoFactorRequired(
            val checkpointToken: String,
            val tokenExpirationTime: Long,
            val description: String,
            val deliveryMode: VerificationChannel
    ) : LoginResult()

    /**
     * Unlike LoginOutcome.RequiresCaptcha, this case also holds the password.
     */
    data class CaptchaRequired(
            val username: String,
            val password: String,
            val recaptchaSiteKey: String
    ) : LoginResult()

    data class Failure(val code: Int, val exception: Throwable? = null) : LoginResult()
}
