package scope

import io.ktor.client.HttpClientConfig

/**
 * A plugin installer that the e-signature clients apply to their configuration, once for the
 * base client and once more for the client that carries the user's tokens.
 */
interface Scope {
    fun install(config: HttpClientConfig<*>, authenticated: Boolean)
}
