/*
 * Lazy initializer for FormPart.contentType, which parses the part's Content-Type header or
 * returns null.
 */
package app.http.content

import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders

internal class ContentTypeInitializer(private val part: FormPart) : () -> ContentType? {
    override fun invoke(): ContentType? {
        return part.headers[HttpHeaders.ContentType]?.let { ContentType.parse(it) }
    }
}
