/*
 * Configures the authenticated client copy: the Auth plugin gets the bearer refresh setup, then
 * scopes are applied.
 */
package hellosign.auth2

import endpoints.EndpointsProvider as SdkConfig
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.auth.Auth
import plugins.setScopes
import scope.Scope

internal class ClientConfigBlock(
    private val scopes: Set<Scope>,
    private val tokenSource: SdkConfig,
    private val client: RefreshingHttpClient,
    private val shouldRetry: ((Exception) -> Boolean)
) : Function1<HttpClientConfig<*>, Unit> {
    override fun invoke(config: HttpClientConfig<*>) {
        config.install(Auth, AuthPluginBlock(tokenSource, client, shouldRetry))
        // Scopes are set here with true, while createClient passes false for the base client.
        config.setScopes(scopes, true)
    }
}
