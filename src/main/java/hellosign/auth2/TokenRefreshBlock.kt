package hellosign.auth2

import auth.TokenStore
import config.SdkConfig

internal class TokenRefreshBlock(
    private val tokenSource: SdkConfig,
    private val auth: TokenStore,
    private val shouldRetry: ((Exception) -> Boolean)
): suspend (jd.g_2) -> jd.f_2? {
    override suspend fun invoke(tokenHolder: jd.g_2): jd.f_2? {
        // Failures propagate; stored tokens are cleared only when shouldRetry accepts them.
        return configureRefresh(tokenHolder, tokenSource, auth, shouldRetry)
    }
}
