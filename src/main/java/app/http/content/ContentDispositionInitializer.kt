/*
 * Lazy initializer for FormPart.contentDisposition. It parses the part's Content-Disposition
 * header, or returns null when that header is absent.
 */
package app.http.content

import io.ktor.http.ContentDisposition
import io.ktor.http.HttpHeaders
import io.ktor.http.parseHeaderValue

internal class ContentDispositionInitializer(private val part: FormPart) : () -> ContentDisposition? {
    override fun invoke(): ContentDisposition? {
        val contentDisposition = part.headers[HttpHeaders.ContentDisposition]

        return if (contentDisposition != null) {
            // Only the first parsed value is used, and any further comma-separated values are
            // ignored.
            val header = parseHeaderValue(contentDisposition).first()
            ContentDisposition(header.value, header.params)
        } else null
    }
}
