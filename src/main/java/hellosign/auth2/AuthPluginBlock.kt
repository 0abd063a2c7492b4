/*
 * Installs one bearer provider into the Ktor Auth plugin. BearerAuthBlock configures it from the
 * refreshing client's token store, the endpoint source and the retry predicate, which decides
 * whether a failed refresh keeps the stored tokens.
 */
package hellosign.auth2

import endpoints.EndpointsProvider as SdkConfig
import io.ktor.client.plugins.auth.AuthConfig
import io.ktor.client.plugins.auth.providers.bearer

internal class AuthPluginBlock(
    private val tokenSource: SdkConfig,
    private val refreshingClient: RefreshingHttpClient,
    private val shouldRetry: ((Exception) -> Boolean)
) : Function1<AuthConfig, Unit> {
    override fun invoke(plugin: AuthConfig) {
        val bearerBlock = BearerAuthBlock(
            auth = refreshingClient.authProvider, tokenSource, shouldRetry
        )
        // bearer adds one provider, filled by bearerBlock, and keeps providers already listed.
        plugin.bearer(bearerBlock)
    }
}
