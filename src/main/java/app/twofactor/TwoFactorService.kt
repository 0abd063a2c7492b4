package app.twofactor

import auth2.AuthResult
import auth2.TwoFactorResendResult
import com.dropbox.base.http.Oauth2AccessToken

/**
 * Interface to handle and verify two factor auth
 */
interface TwoFactorService {
  /**
   * Asks for a new code for the given checkpoint.
   */
  suspend fun sendCode(checkpointToken: String): TwoFactorResendResult
  /**
   * Trades checkpoint token and code for an access token or a TwoFactorResult.
   */
  suspend fun exchangeToken(checkpointToken: String, twoFactorCode: String): AuthResult<Oauth2AccessToken, TwoFactorResult>
}
