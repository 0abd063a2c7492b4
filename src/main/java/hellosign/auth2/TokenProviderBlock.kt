/*
 * Supplies the Auth plugin's initial bearer tokens from the token store, and returns null when the
 * store has no token.
 */
package hellosign.auth2

import io.ktor.client.plugins.auth.providers.BearerTokens
import token.TokenStorage as TokenStore

internal class TokenProviderBlock (val auth: TokenStore): suspend () -> BearerTokens? {
    override suspend fun invoke(): BearerTokens? {
        val result = auth.bearerToken()
        return result?.let { BearerTokens(it.access, it.refresh) }
    }
}
