package app.negotiation

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentTypeMatcher
import io.ktor.http.charset
import io.ktor.http.contentType
import io.ktor.serialization.ContentConverter

/**
 * Turns a request body into content to send: the first converter registered for a type that
 * matches the request's content type serializes it. Bodies of the supported raw types, and requests
 * with no content type, body type or matching converter, give null and stay as they are.
 */
class ContentNegotiationPlugin(
    private val registrations: List<Pair<ContentTypeMatcher, ContentConverter>>
) {
    suspend fun transform(context: HttpRequestBuilder, body: Any): Any? {
        if (body::class in supportedTypes) return null
        val contentType = context.contentType() ?: return null
        val converter = registrations.firstOrNull { it.first.contains(contentType) }?.second ?: return null
        val typeInfo = context.bodyType ?: return null
        return converter.serialize(contentType, contentType.charset() ?: Charsets.UTF_8, typeInfo, body)
    }
}
