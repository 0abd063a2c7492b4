package network.http

import app.engine.EngineCapabilities
import io.ktor.client.engine.HttpClientEngineCapability
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import app.http.content.OutgoingContent
import app.plugins.BodyTypeKeys
import io.ktor.util.Attributes
import kotlinx.coroutines.Job

/**
 * allowedCapabilities is computed once and is empty when attributes hold no capabilities; bodyType
 * is read again on every access.
 */
internal class HttpRequestContext(
    /**
     * Destination [Url] to be called.
     */
    val url: Url,

    /**
     * Http method: request's operation type.
     */
    val method: HttpMethod,

    /**
     * Headers of the request.
     */
    val headers: Headers,

    /**
     * Request outgoing body.
     */
    val engineConfig: OutgoingContent,

    /**
     * Job that's used in this request execution.
     */
    val executionContext: Job,

    /**
     * Request's attributes.
     */
    val attributes: Attributes,
) {
    /**
     * Keys of the engine capabilities stored in [attributes].
     */
    val allowedCapabilities: Set<HttpClientEngineCapability<*>> =
        attributes.getOrNull(EngineCapabilities.key())?.keys ?: emptySet()

    /**
     * Capability value stored under [BodyTypeKeys.Default], if any.
     */
    val bodyType: Any? get() =
        attributes.getOrNull(EngineCapabilities.key())?.get(BodyTypeKeys.Default)

    /**
     * Prints only url and method; headers and body stay out.
     */
    override fun toString(): String = "HttpRequestData(url=$url, method=$method)"
}
