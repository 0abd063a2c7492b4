/*
 * Holds a received response's status, request time, headers, protocol version, body and call
 * context as read-only properties, plus a responseTime built from GMTDate(null).
 */
package network.http

import app.gmtdate.GMTDate
import io.ktor.http.Headers
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import kotlin.coroutines.CoroutineContext

/**
 * Represents a client response.
 */
public class HttpResponseData(
    public val statusCode: HttpStatusCode,
    public val requestTime: GMTDate,
    public val headers: Headers,
    public val version: HttpProtocolVersion,
    public val body: Any,
    public val callContext: CoroutineContext,
) {
    /**
     * Date when response was received.
     */
    public val responseTime: GMTDate = GMTDate(null)

    /**
     * Prints only the status code, leaving out headers, body and both times.
     */
    override fun toString(): String = "HttpResponseData=(statusCode=$statusCode)"
}
