package plugins

import io.ktor.client.HttpClientConfig
import scope.Scope

/** Applies every installer to this configuration. */
fun HttpClientConfig<*>.setScopes(scopes: Set<Scope>, authenticated: Boolean) {
    scopes.forEach { it.install(this, authenticated) }
}
