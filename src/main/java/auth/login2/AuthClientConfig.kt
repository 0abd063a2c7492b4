package auth.login2

import app.auth6.AppKeyPair
import app.auth6.AuthHeaderBuilder
import app.headers.AuthClientFactory.AuthInterceptor
import app.headers.AuthClientFactory.AuthSession
import app.request.onBeforeStartRequest
import eg.B_2
import eg.w_2
import eg.y
import app.logging.Logger2

/** [AuthSession] backed by the master app key pair and a shared HTTP client. */
class AuthClientConfig(private val masterAppKeyPair: AppKeyPair, private val clientConfig: w_2) : AuthSession {

    override fun getAppKey(): AppKeyPair = masterAppKeyPair

    override fun getCallbacks(): w_2 {
        return clientConfig
    }

    override fun clearSession() = Unit

    /**
     * Always null, because this session holds no access token. For the same reason clearSession
     * has nothing to clear.
     */
    override fun getAccessToken2(): AuthHeaderBuilder? = null

    override fun getInterceptor(): AuthInterceptor {
        // A new interceptor is built on each call; it keeps no state between requests.
        return InvalidTokenHandler()
    }

    override fun beginRequest() = Unit

    internal class InvalidTokenHandler : AuthInterceptor {
        override fun intercept(request: y): y {
            onBeforeStartRequest(request)
            return request
        }

        /**
         * The response is only logged, and nothing is cleared or retried.
         */
        override fun handleResponse(response: B_2) {
            Logger2.logDebug("AuthApplication", "Server responded that the token is invalid", null)
        }
    }
}
