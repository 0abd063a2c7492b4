/*
 * Forwards two-factor requests, resending a code and exchanging a checkpoint token plus code for
 * an access token, to TwoFactorService. Each call first switches to the IO dispatcher with a
 * context element tied to this repository. One instance is kept per AppScope.
 */
package app.twofactor

import app.coroutines.context.contextElementFor
import app.coroutines.DispatcherSet
import app.scope.AppScope
import auth2.AuthResult
import auth2.TwoFactorResendResult
import com.dropbox.base.http.Oauth2AccessToken
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

@SingleIn(AppScope::class)
class RealTwoFactorRepository(
  private val twoFactorDataSource: TwoFactorService,
  dispatchers: DispatcherSet
) : TwoFactorRepository {

  // Requests run on the IO dispatcher together with this repository's context element.
  private val scope: CoroutineContext = dispatchers.io + contextElementFor(this)

  override suspend fun resendTwoFactorCode(checkpointToken: String): TwoFactorResendResult =
    withContext(scope) {
      twoFactorDataSource.sendCode(checkpointToken)
    }

  /**
   * The service's AuthResult is returned unchanged; this layer only adds the context switch, so
   * any failure comes from exchangeToken.
   */
  override suspend fun loginWithTwoFactorCode(
    checkpointToken: String,
    code: String
  ): AuthResult<Oauth2AccessToken, TwoFactorResult> = withContext(scope) {
    twoFactorDataSource.exchangeToken(checkpointToken = checkpointToken, twoFactorCode = code)
  }
}
