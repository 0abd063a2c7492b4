package hellosign.auth2

import auth.TokenStore
import config.SdkConfig

internal class BearerAuthBlock(
    private val auth: TokenStore,
    private val tokenSource: SdkConfig,
    private val shouldRetry: (Exception) -> Boolean,
) : Function1<jd.b_2, Unit> {
    override fun invoke(builder: jd.b_2) {
        // Loader and refresher share one TokenStore instance.
        builder.d(TokenProviderBlock(auth))
        builder.e(TokenRefreshBlock(tokenSource, auth, shouldRetry))
    }
}
