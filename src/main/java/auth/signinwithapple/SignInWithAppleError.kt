package auth.signinwithapple

import auth2.TwoFactorResultType
import auth2.VerificationChannel

sealed class SignInWithAppleError : TwoFactorResultType {
    object Timeout : SignInWithAppleError()
    object ClientError : SignInWithAppleError()
    object ServerError : SignInWithAppleError()
    object NetworkError : SignInWithAppleError()
    object NoAppleAccount : SignInWithAppleError()

    class MessageError(val errorCode: String?, val message: String? = null) : SignInWithAppleError()

    /**
     * The interactor maps this to a password prompt, passing on the expiry, email and checkpoint token.
     */
    class ExpiringToken(
            val expiringTime: Long,
            val email: String,
            val checkpointToken: String
    ) : SignInWithAppleError()

    /**
     * The interactor maps this to a two-factor prompt.
     */
    class DeliveryRequired(
            val checkpointToken: String,
            val tokenExpirationTime: Long,
            val description: String,
            val deliveryMode: VerificationChannel
    ) : SignInWithAppleError()

    // Unkown Error
    class UnknownError(val message : String?) : SignInWithAppleError()
}
