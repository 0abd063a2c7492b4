/*
 * Registers JSON content negotiation using the shared lenient Json instance from JsonSettings.
 */
package hellosign.auth2

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json

internal object InstallBlock : Function1<ContentNegotiationConfig, Unit> {
    override fun invoke(builder: ContentNegotiationConfig) {
        builder.json(JsonSettings.json)
    }
}
