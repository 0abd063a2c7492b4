/*
 * Marks the token refresh request with the Auth plugin's circuit-breaker attribute, so the plugin
 * sends it without attaching or refreshing bearer tokens.
 */
package hellosign.auth2

import io.ktor.client.plugins.auth.AuthCircuitBreaker
import io.ktor.client.plugins.auth.providers.RefreshTokensParams
import io.ktor.client.request.HttpRequestBuilder

internal class RefreshInternalBlock(
    private val tokens: RefreshTokensParams,
) : Function1<HttpRequestBuilder, Unit> {
    override fun invoke(builder: HttpRequestBuilder) {
        // tag the request with the Auth plugin's attribute key
        builder.attributes
            .put(AuthCircuitBreaker, Unit)
    }
}
