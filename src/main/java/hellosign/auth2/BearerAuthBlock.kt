/*
 * Connects a bearer provider to the token store: loading reads the stored tokens, and refreshing
 * goes through the refresh path.
 */
package hellosign.auth2

import endpoints.EndpointsProvider as SdkConfig
import io.ktor.client.plugins.auth.providers.BearerAuthConfig
import token.TokenStorage as TokenStore

internal class BearerAuthBlock(
    private val auth: TokenStore,
    private val tokenSource: SdkConfig,
    private val shouldRetry: (Exception) -> Boolean,
) : Function1<BearerAuthConfig, Unit> {
    override fun invoke(builder: BearerAuthConfig) {
        builder.loadTokens(TokenProviderBlock(auth))
        // Both blocks share auth, so the tokens a refresh saves are the ones later loads read.
        builder.refreshTokens(TokenRefreshBlock(tokenSource, auth, shouldRetry))
    }
}
