package app.login.client

import app.auth6.AppKeyPair
import app.auth6.AuthHeaderBuilder
import app.auth6.HasSession
import app.headers.AuthClientFactory
import app.headers.HeadersComponent
import app.hosts.Hosts
import app.icons.RequestTagger
import com.dropbox.core.v2.DbxClientV2
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Builds a DbxClientV2 for userId. The session hands back the given token and key pair, and its
 * beginRequest and clearSession do nothing.
 */
fun HeadersComponent.createApiClient(
    userId: String,
    accessToken: AuthHeaderBuilder,
    appKeyPair: AppKeyPair,
    hosts: Hosts,
    httpClientFactoryComponent: HasSession,
): DbxClientV2 {
    // The session object declares its own accessToken, so keep a reference to the parameter
    val userAccessToken = accessToken
    return headerStore.createAuthClient(
        object : AuthClientFactory.AuthSession {
            override fun getAccessToken2(): AuthHeaderBuilder = userAccessToken

            override fun getAppKey(): AppKeyPair = appKeyPair

            override fun getInterceptor(): AuthClientFactory.AuthInterceptor =
                object : AuthClientFactory.AuthInterceptor {
                    override fun intercept(request: Request): Request {
                        // Every outgoing request is passed to RequestTagger.tag and then
                        // sent on as the same object.
                        RequestTagger.tag(request)
                        return request
                    }

                    override fun handleResponse(response: Response) {}
                }

            override fun beginRequest() {
            }

            override fun clearSession() {
            }

            // Each read builds a new OkHttpClient from a fresh session builder.
            override fun getCallbacks(): OkHttpClient =
                httpClientFactoryComponent.session.createClientBuilder(emptyList()).build()
        },
        userId,
    )
}
