package hellosign.auth2

import api.refreshInternal
import auth.AuthTokens
import auth.TokenStore
import config.SdkConfig
import oauth.response.RefreshTokenResponse
import plugins.setScopes
import scope.Scope

/**
 * Base client sets scopes with false; ClientConfigBlock later sets them again with true.
 */
internal fun createClient(
    engine: ed.b_2,
    version: String,
    scopes: Set<Scope>,
): SdkHttpClient {
    val config = bd.g_2<Nothing>().apply {
        j()
        k()
        setScopes(scopes, false)
        g(hd.p_2.d, ResponseValidatorBlock)
        g(kd.b_2.c, InstallBlock)
        g(hd.V_2.b, UserAgentBlock(version))
    }
    val client: bd.e_2 = bd.e_2(engine, config, false)
    return SdkHttpClient(client)
}

internal suspend fun configureRefresh(
    params: jd.g_2,
    tokenSource: SdkConfig,
    auth: TokenStore,
    shouldRetry: (Exception) -> Boolean,
): jd.f_2 {
    // Fails before any network call when no previous refresh token is held.
    val refreshToken = params.b()?.b()
        ?: throw IllegalStateException("Attempted to refresh without previous refresh_token")
    try {
        val response = refreshInternal(
            params.a(),
            tokenSource.endpoints.tokenUrl,
            refreshToken,
            RefreshInternalBlock(params),
        ).value as RefreshTokenResponse
        // The store is saved before returning, so it matches the tokens handed back.
        val tokens = AuthTokens(response.accessToken, response.refreshToken)
        auth.save(tokens, null)
        return jd.f_2(tokens.accessToken, tokens.refreshToken)
    } catch (e: Exception) {
        // forget the stored tokens when the handler accepts the failure
        if (shouldRetry(e)) {
            auth.save(null, null)
        }
        // Rethrown either way, so the caller always sees the refresh failure.
        throw e
    }
}
