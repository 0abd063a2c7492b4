/*
 * Accepts application/json and any application subtype ending in +json.
 */
package app.negotiation

import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher

object JsonContentMatcher : ContentTypeMatcher {
    override fun contains(contentType: ContentType): Boolean {
        if (contentType.match(ContentType.Application.Json)) return true

        // Parameters are dropped first, so application/vnd.x+json; charset=utf-8 becomes
        // application/vnd.x+json and matches.
        val value = contentType.withoutParameters().toString()
        return value.startsWith("application/") && value.endsWith("+json")
    }
}
