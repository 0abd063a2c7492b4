package hellosign.auth2

import config.SdkConfig

internal class AuthPluginBlock(
    private val tokenSource: SdkConfig,
    private val refreshingClient: RefreshingHttpClient,
    private val shouldRetry: ((Exception) -> Boolean)
) : Function1<id.c_2, Unit> {
    override fun invoke(plugin: id.c_2) {
        val bearerBlock = BearerAuthBlock(
            auth = refreshingClient.authProvider, tokenSource, shouldRetry
        )
        val bearerConfig = jd.b_2()
        bearerBlock.invoke(bearerConfig)
        // bearerBlock must fill bearerConfig before this; add keeps providers already listed.
        plugin.c().add(jd.e_2(bearerConfig.b(), bearerConfig.a(), bearerConfig.c()))
    }
}
