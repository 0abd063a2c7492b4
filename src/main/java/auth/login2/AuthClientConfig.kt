/*
 * Supplies an AuthSession that carries only the app key pair and a prebuilt OkHttp client, with no
 * user access token. Its interceptor tags each outgoing request and only logs a debug line when
 * handleResponse runs. clearSession and beginRequest do nothing.
 */
package auth.login2

import app.auth6.AppKeyPair
import app.auth6.AuthHeaderBuilder
import app.headers.AuthClientFactory.AuthInterceptor
import app.headers.AuthClientFactory.AuthSession
import app.icons.RequestTagger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import app.logging.Logger2

/** [AuthSession] backed by the master app key pair and a shared HTTP client. */
class AuthClientConfig(private val masterAppKeyPair: AppKeyPair, private val clientConfig: OkHttpClient) : AuthSession {

    override fun getAppKey(): AppKeyPair = masterAppKeyPair

    override fun getCallbacks(): OkHttpClient {
        return clientConfig
    }

    override fun clearSession() = Unit

    /**
     * Returns null, so this session supplies no access token header builder.
     */
    override fun getAccessToken2(): AuthHeaderBuilder? = null

    override fun getInterceptor(): AuthInterceptor {
        // A new handler is created on each call.
        return InvalidTokenHandler()
    }

    override fun beginRequest() = Unit

    internal class InvalidTokenHandler : AuthInterceptor {
        override fun intercept(request: Request): Request {
            RequestTagger.tag(request)
            return request
        }

        override fun handleResponse(response: Response) {
            // Logs the same message whatever the response contains.
            Logger2.logDebug("AuthApplication", "Server responded that the token is invalid", null)
        }
    }
}
