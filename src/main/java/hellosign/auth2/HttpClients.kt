/*
 * Builds the base SDK client and runs bearer token refresh. createClient installs response
 * validation, JSON content negotiation and a user agent, and expectSuccess makes non-2xx responses
 * throw. configureRefresh is reached from TokenRefreshBlock. It exchanges the old refresh token,
 * stores the new pair and hands it to the Auth plugin.
 */
package hellosign.auth2

import endpoints.EndpointsProvider as SdkConfig
import hellosign.api.internal.refreshInternal
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import oauth.response.RefreshTokenResponse
import plugins.setScopes
import scope.Scope
import token.TokenPair as AuthTokens
import token.TokenStorage as TokenStore

internal fun createClient(
    engine: HttpClientEngine,
    version: String,
    scopes: Set<Scope>,
): SdkHttpClient {
    val config = HttpClientConfig<Nothing>().apply {
        expectSuccess = true
        setScopes(scopes, false)
        install(HttpCallValidator, ResponseValidatorBlock)
        install(ContentNegotiation, InstallBlock)
        install(UserAgent, UserAgentBlock(version))
    }
    val client: HttpClient = HttpClient(engine, config)
    return SdkHttpClient(client)
}

internal suspend fun configureRefresh(
    params: RefreshTokensParams,
    tokenSource: SdkConfig,
    auth: TokenStore,
    shouldRetry: (Exception) -> Boolean,
): BearerTokens {
    // A missing old token set or a missing refresh token fails here, before any request is sent.
    val refreshToken = params.oldTokens?.refreshToken
        ?: throw IllegalStateException("Attempted to refresh without previous refresh_token")
    try {
        // RefreshInternalBlock marks this request so the Auth plugin skips it instead of starting
        // another refresh.
        val response = refreshInternal(
            params.client,
            tokenSource.endpoints.auth,
            refreshToken,
            RefreshInternalBlock(params),
        ).unwrap()
        val tokens = AuthTokens(response.accessToken.token, response.refreshToken.token)
        // The new pair is saved before it is returned, so later token loads read it.
        auth.update(tokens, null)
        return BearerTokens(tokens.access, tokens.refresh)
    } catch (e: Exception) {
        // forget the stored tokens when the handler does not retry the failure
        if (!shouldRetry(e)) {
            auth.update(null, null)
        }
        throw e
    }
}
