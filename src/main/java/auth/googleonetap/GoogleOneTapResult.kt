/*
 * Models every outcome the interactor reports: a finished sign-in with its user id, a terms step
 * for signup, password, two-factor or SSO checkpoints with what the next step needs, or an error
 * tag.
 */
package auth.googleonetap

import app.auth7.LoginRequest
import auth2.VerificationChannel

/**
 * Result of the Google One Tap sign-in/sign-up process.
 */
sealed class GoogleOneTapResult {

    data class Success(val id: String) : GoogleOneTapResult()

    /**
     * Carries the terms request together with the ID token that produced it.
     */
    data class SignUp(val tos: LoginRequest, val idToken: String) : GoogleOneTapResult()

    data class RequiresPassword(
        val checkpointToken: String,
        val tokenExpirationTime: Long,
        val email: String
    ) : GoogleOneTapResult()

    data class RequiresTwoFactor(
        val checkpointToken: String,
        val tokenExpirationTime: Long,
        val description: String,
        val deliveryMode: VerificationChannel
    ) : GoogleOneTapResult()

    data class RequiresSso(
        val email: String
    ) : GoogleOneTapResult()

    data class Error(val errorTag: String) : GoogleOneTapResult()

}
