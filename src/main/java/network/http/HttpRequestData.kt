package network.http

import io.ktor.http.HttpMessage
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.util.Attributes
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * Represents a client request.
 */
interface HttpRequestData : HttpMessage, CoroutineScope {
    /**
     * Destination [Url] to be called.
     */
    public val url: Url

    /**
     * Http method: request's operation type.
     */
    public val method: HttpMethod

    /**
     * Context used in this request execution.
     */
    override val coroutineContext: CoroutineContext

    /**
     * Request's attributes.
     */
    public val attributes: Attributes
}
