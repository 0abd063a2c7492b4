/*
 * States and outcomes of a Google sign-in attempt, usable as a two-factor result type. Idle,
 * Dismissed and Cancelled carry no data, Failure wraps a throwable, and each Requires case carries
 * what its next step needs.
 */
package app.di.factories

import android.net.Uri
import auth2.TwoFactorResultType

sealed class GoogleLoginResult : TwoFactorResultType {

    object Idle : GoogleLoginResult()

    class Failure(
            val cause: Throwable,
            val message: String? = null,
    ) : GoogleLoginResult()

    object Dismissed : GoogleLoginResult()

    object Cancelled : GoogleLoginResult()

    class Unknown : GoogleLoginResult()

    /**
     * avatarUrl is null when the Google account has no photo URL.
     */
    data class RequiresSignUp(
            val email: String,
            val displayName: String,
            val avatarUrl: Uri?,
            val encryptedGoogleData: String,
    ) : GoogleLoginResult()

    data class RequiresPassword(
            val checkpointToken: String,
            val checkpointTokenTtl: Long,
            val email: String,
    ) : GoogleLoginResult()

    /**
     * Unlike its siblings this is not a data class, so equality is by identity.
     */
    class RequiresTwoFactor(
            val checkpointToken: String,
            val tokenExpirationTime: Long,
            val description: String,
            val deliveryMode: auth2.VerificationChannel,
    ) : GoogleLoginResult()
}
