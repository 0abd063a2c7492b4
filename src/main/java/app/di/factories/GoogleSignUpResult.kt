/*
 * Outcome of handling a sign-in result Intent. Success holds the user id and Error an optional Int
 * message, while the Requires errors carry the same data as GoogleLoginResult's sign-up, password
 * and two-factor cases.
 */
package app.di.factories

import android.net.Uri

sealed class GoogleSignUpResult {

    data class Error(val message: Int? = null) : GoogleSignUpResult()

    data class Success(val userId: String) : GoogleSignUpResult()

    data class RequiresSignUpError(
            val email: String,
            val displayName: String,
            val avatarUrl: Uri?,
            val encryptedGoogleData: String,
    ) : GoogleSignUpResult()

    /**
     * Same fields as GoogleLoginResult.RequiresPassword, declared in a different order.
     */
    data class RequiresPasswordError(
            val email: String,
            val checkpointToken: String,
            val checkpointTokenTtl: Long,
    ) : GoogleSignUpResult()

    data class RequiresTwoFactorError(
            val checkpointToken: String,
            val tokenExpirationTime: Long,
            val description: String,
            val deliveryMode: auth2.VerificationChannel,
    ) : GoogleSignUpResult()
}
