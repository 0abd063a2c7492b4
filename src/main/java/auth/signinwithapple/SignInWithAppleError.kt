package auth.signinwithapple

import auth2.TwoFactorResultType
import auth2.VerificationChannel

sealed class SignInWithAppleError : TwoFactorResultType {
    object Timeout : SignInWithAppleError()
    object ClientError : SignInWithAppleError()
    object ServerError : SignInWithAppleError()
    object NetworkError : SignInWithAppleError()
    object NoAppleAccount : SignInWithAppleError()

    class MessageError(val message: String? = null) : SignInWithAppleError() {
        val errorCode: String? = null
    }

    /**
     * The interactor maps this to a password prompt, passing on the expiry, name and email.
     */
    class ExpiringToken(
            val expiresAt: Long,
            val name: String?,
            val email: String?
    ) : SignInWithAppleError()

    /**
     * The interactor maps this to a two-factor prompt; token and nonce may be null.
     */
    class DeliveryRequired(
            val token: String?,
            val expiryTime: Long,
            val nonce: String?,
            val deliveryMode: VerificationChannel
    ) : SignInWithAppleError()

    // Unkown Error
    class UnknownError(val message : String?) : SignInWithAppleError()
}
