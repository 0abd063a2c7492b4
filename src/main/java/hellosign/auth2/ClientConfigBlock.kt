package hellosign.auth2

import config.SdkConfig
import plugins.setScopes
import scope.Scope

internal class ClientConfigBlock(
    private val scopes: Set<Scope>,
    private val tokenSource: SdkConfig,
    private val client: RefreshingHttpClient,
    private val shouldRetry: ((Exception) -> Boolean)
) : Function1<bd.g_2<*>, Unit> {
    override fun invoke(config: bd.g_2<*>) {
        // Passes the client itself so AuthPluginBlock reads its authProvider.
        config.g(id.c_2.b, AuthPluginBlock(tokenSource, client, shouldRetry))
        config.setScopes(scopes, true)
    }
}
