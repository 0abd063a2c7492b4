package hellosign.auth2

import auth.TokenStore
import config.SdkConfig
import app.net.retry.RetryableErrors
import hd.v_2
import scope.Scope

internal class RefreshingHttpClient(
    val authProvider: TokenStore,
    tokenSource: SdkConfig,
    scopes: Set<Scope>,
    sdkClient: SdkHttpClient,
) : SdkHttpClient(sdkClient.httpClient), Invalidatable {
    /**
     * Derived client; invalidate looks up the Auth plugin here, not on httpClient.
     */
    val httpClient3 = httpClient.a(ClientConfigBlock(scopes, tokenSource, this, RetryableErrors.retryPredicate))

    override fun invalidate() {
        // Null when the plugin is absent; then nothing is invalidated.
        val bearerProvider = v_2.c(httpClient3, id.c_2.b)
        bearerProvider?.c()
            ?.mapNotNull { it as? jd.e_2 }
            // invalidate every bearer provider installed in the Auth plugin
            ?.forEach { it.g() }
    }
}
