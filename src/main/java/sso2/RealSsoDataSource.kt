/*
 * Runs the single sign-on web authorization flow through the OAuth session on the I/O dispatcher.
 * fetchSsoState clears the session token and requests authorization to get a browser URI and a
 * request token pair. exchangeToken later trades that pair for a user access token. API failures
 * come back as error results rather than thrown exceptions.
 */
package sso2

import app.auth8.DropboxOAuthSession
import app.coroutines.context.contextElementFor
import app.coroutines.DispatcherSet
import app.envconfig.EnvConfigAccessors
import app.errors.BaseApiException
import api.client.ApiException
import app.hosts.Hosts
import com.squareup.moshi.Moshi
import app.scope.AppScope
import app.weblogin.buildSsoUri
import auth2.AuthResult
import com.dropbox.base.http.AccessTokenPair
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import java.util.Locale
import kotlinx.coroutines.withContext

/**
 * An implementation that executes remote web authorization requests.
 */
@SingleIn(AppScope::class)
class RealSsoDataSource(
  private val envInfo: EnvConfigAccessors,
  private val webAuthSession: DropboxOAuthSession,
  private val moshi: Moshi,
  private val hosts: Hosts,
  dispatchers: DispatcherSet,
  private val ssoScheme: String
) : SsoRemoteDataSource {
  /**
   * Every public call runs in this context, the I/O dispatcher plus an element tied to this
   * instance, so callers may invoke it from the main thread.
   */
  private val scope = dispatchers.io + contextElementFor(this)

  override suspend fun fetchSsoState(loginName: String): SsoLoginState = withContext(scope) {
    try {
      // The existing access token is cleared first, so authorization is requested from a session
      // that holds none.
      webAuthSession.clearAccessToken()
      val authInfo = webAuthSession.requestAuthorization(ssoScheme + "://")
      val uri = buildSsoUri(authInfo, hosts, loginName)
      SsoLoginState.Success(
          SsoLoginStateInfo(
              username = loginName,
              authorizationUri = uri,
              requestTokenPair = authInfo.tokenPair
          )
      )
    } catch (e: BaseApiException) {
      // Only BaseApiException becomes an Error state; any other exception propagates to the
      // caller.
      SsoLoginState.Error(e)
    }
  }

  override suspend fun exchangeToken(
    tokenPair: AccessTokenPair,
    loginName: String,
    sessionId: String
  ): AuthResult<AccessTokenPair, SsoError>? = withContext(scope) {
    try {
      // The exchange returns only the user id, and the token is read back from the session
      // afterwards, so these two calls must stay in this order.
      val userId = webAuthSession.exchangeAccessToken(tokenPair, loginName, deviceInfoJson(), sessionId)
      val authTokenPair = webAuthSession.accessToken2
      // A missing or non-pair token is reported like an API error, and the shown code never
      // returns null despite the nullable return type.
      if (authTokenPair is AccessTokenPair) {
        AuthResult.Success(userId, authTokenPair)
      } else {
        AuthResult.Error(SsoError.ExceptionError(
            ApiException(null, "Invalid access token")
        ))
      }
    } catch (e: BaseApiException) {
      AuthResult.Error(SsoError.ExceptionError(e))
    }
  }

  /**
   * Builds the device description sent with the exchange; the LinkedHashMap keeps the keys in the
   * listed order in the JSON written by Moshi's raw Map adapter.
   */
  fun deviceInfoJson(): String {
    return linkedMapOf<String, Any?>(
        "app_version" to envInfo.getUserAgent(),
        "device_id" to envInfo.getLocale(),
        "sys_model" to envInfo.getAppKey(),
        "sys_version" to envInfo.getContentHost(),
        "carrier" to envInfo.getAppSecret(),
        "client_locale" to Locale.getDefault().toString(),
        "is_rooted" to envInfo.getIsInternalBuild(),
        "has_passcode" to envInfo.isBetaBuild()
    ).let(moshi.adapter(Map::class.java)::toJson)
  }
}
