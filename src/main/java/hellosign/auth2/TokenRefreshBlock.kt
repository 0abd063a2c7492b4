/*
 * Adapts configureRefresh to the Auth plugin's refresh callback, passing the endpoint source,
 * token store and retry predicate captured at construction. It either returns non-null tokens or
 * throws.
 */
package hellosign.auth2

import endpoints.EndpointsProvider as SdkConfig
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams
import token.TokenStorage as TokenStore

internal class TokenRefreshBlock(
    private val tokenSource: SdkConfig,
    private val auth: TokenStore,
    private val shouldRetry: ((Exception) -> Boolean)
): suspend (RefreshTokensParams) -> BearerTokens? {
    override suspend fun invoke(tokenHolder: RefreshTokensParams): BearerTokens? {
        // Failures propagate; stored tokens are cleared only when shouldRetry rejects them.
        return configureRefresh(tokenHolder, tokenSource, auth, shouldRetry)
    }
}
