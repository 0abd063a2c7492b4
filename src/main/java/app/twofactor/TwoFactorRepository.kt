/*
 * Source of two-factor calls: resends a code for a checkpoint, and exchanges a checkpoint plus a
 * code for an access token.
 */
package app.twofactor

import auth2.AuthResult
import auth2.TwoFactorResendResult
import com.dropbox.base.http.Oauth2AccessToken

interface TwoFactorRepository {

    suspend fun resendTwoFactorCode(checkpointToken: String): TwoFactorResendResult

    suspend fun loginWithTwoFactorCode(
        checkpoint: String,
        twoFactorCode: String,
    ): AuthResult<Oauth2AccessToken, TwoFactorResult>
}
