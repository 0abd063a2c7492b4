package app.plugins

import io.ktor.client.engine.HttpClientEngineCapability

/**
 * The capability under which a request keeps the type of its body.
 */
object BodyTypeKeys {
    object Default : HttpClientEngineCapability<Any> {
        override fun toString(): String = "BodyTypeKeys.Default"
    }
}
