/*
 * Adapts an HttpRequestContext to HttpRequestData. Headers, url, method and attributes are taken
 * as references at construction, while coroutineContext is read from the call on every access.
 */
package network.http

import io.ktor.client.call.HttpClientCall
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.util.Attributes
import kotlin.coroutines.CoroutineContext

internal class HttpRequestDataImpl(
    private val callContext: HttpClientCall,
    data: HttpRequestContext
) : HttpRequestData {
    override val coroutineContext: CoroutineContext
        get() = callContext.coroutineContext

    override val headers: Headers = data.headers

    override val url: Url = data.url

    override val method: HttpMethod = data.method

    override val attributes: Attributes = data.attributes
}
