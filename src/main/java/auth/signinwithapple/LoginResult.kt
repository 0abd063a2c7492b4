/*
 * Models a sign-in outcome as a closed set: success with a user id, an error with an Int message,
 * or a step that needs a second factor or a password, each carrying a checkpoint token and its
 * expiration time.
 */
package auth.signinwithapple

import auth2.VerificationChannel

sealed class LoginResult {
    data class Success(val userId: String) : LoginResult()
    data class Error(val message: Int) : LoginResult()
    data class RequiresTwoFactorError(
            val checkpointToken: String,
            val tokenExpirationTime: Long,
            val description: String,
            val deliveryMode: VerificationChannel
    ) : LoginResult()

    data class RequiresPasswordError(
            val email: String,
            val checkpointToken: String,
            val tokenExpirationTime: Long
    ) : LoginResult()
}
