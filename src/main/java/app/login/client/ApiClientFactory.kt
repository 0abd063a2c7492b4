package app.login.client

import api.v2.UserApiClient
import app.auth6.AppKeyPair
import app.auth6.AuthHeaderBuilder
import app.auth6.HasSession
import app.headers.AuthClientFactory
import app.headers.HeadersComponent
import app.hosts.Hosts
import app.icons.IconHelper
import eg.B_2
import eg.w_2
import eg.y
import le.H_2

/**
 * Builds a UserApiClient for userId. The session hands back the given token and key pair, and its
 * beginRequest and clearSession do nothing.
 */
fun HeadersComponent.createApiClient(
    userId: String,
    accessToken: AuthHeaderBuilder,
    appKeyPair: AppKeyPair,
    hosts: Hosts,
    httpClientFactoryComponent: HasSession,
): UserApiClient {
    // The session object declares its own accessToken, so keep a reference to the parameter
    val userAccessToken = accessToken
    return headerStore.createAuthClient(
        object : AuthClientFactory.AuthSession {
            override val accessToken: AuthHeaderBuilder
                get() = userAccessToken
            override val appKey: AppKeyPair
                get() = appKeyPair

            override val interceptor: AuthClientFactory.AuthInterceptor
                get() = object : AuthClientFactory.AuthInterceptor {
                    override fun intercept(request: y): y {
                        // Every outgoing request is passed to IconHelper.handleRequest and then
                        // sent on as the same object.
                        IconHelper.handleRequest(request)
                        return request
                    }

                    override fun handleResponse(response: B_2) {}
                }

            override fun beginRequest() {
            }

            override fun clearSession() {
            }

            // Each read builds a new w_2 from a fresh session builder.
            override val callbacks: w_2
                get() = w_2(httpClientFactoryComponent.session.newBuilder(H_2.a))
        },
        userId,
    )
}
