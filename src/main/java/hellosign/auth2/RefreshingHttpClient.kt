package hellosign.auth2

import app.net.retry.retryPredicate
import endpoints.EndpointsProvider as SdkConfig
import io.ktor.client.plugins.auth.authProviders
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import scope.Scope
import token.TokenStorage as TokenStore

internal class RefreshingHttpClient(
    val authProvider: TokenStore,
    tokenSource: SdkConfig,
    scopes: Set<Scope>,
    sdkClient: SdkHttpClient,
) : SdkHttpClient(sdkClient.httpClient), Invalidatable {
    /**
     * Derived client; invalidate looks up the Auth plugin here, not on httpClient.
     */
    val httpClient3 = httpClient.config(ClientConfigBlock(scopes, tokenSource, this, retryPredicate))

    override fun invalidate() {
        // Empty when the plugin is absent; then nothing is invalidated.
        val bearerProvider = httpClient3.authProviders
        bearerProvider
            .mapNotNull { it as? BearerAuthProvider }
            // invalidate every bearer provider installed in the Auth plugin
            .forEach { it.clearToken() }
    }
}
