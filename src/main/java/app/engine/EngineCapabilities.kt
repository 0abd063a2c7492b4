package app.engine

import io.ktor.client.engine.HttpClientEngineCapability
import io.ktor.util.AttributeKey

/**
 * Where a request's attributes keep the engine capabilities it asks for, each with its value: the
 * key that the client's engines read (same name and type, so it is the same key).
 */
object EngineCapabilities {
    private val key = AttributeKey<MutableMap<HttpClientEngineCapability<*>, Any>>("EngineCapabilities")

    fun key(): AttributeKey<MutableMap<HttpClientEngineCapability<*>, Any>> = key
}
