/*
 * Encodes the string once at construction, using the charset from its content type or UTF-8 when
 * none is set. It then serves those bytes and their length.
 */
package app.http.content

import io.ktor.http.ContentType
import io.ktor.http.charset
import io.ktor.utils.io.charsets.encodeToByteArray

/**
 * Content backed by a [String].
 */
public class TextContent(
    private val text: String,
    override val contentType: ContentType
) : OutgoingContent.BytesContent() {

    private val bytes: ByteArray = run {
        val charset = contentType.charset() ?: Charsets.UTF_8
        // UTF-8 uses direct string encoding, and every other charset goes through that charset's
        // encoder.
        if (charset == Charsets.UTF_8) {
            text.encodeToByteArray()
        } else {
            charset.newEncoder().encodeToByteArray(text, 0, text.length)
        }
    }

    override val contentLength: Long
        get() = bytes.size.toLong()

    override fun getBytes(): ByteArray = bytes

    override fun toString(): String = "TextContent[$contentType] \"${text.take(30)}\""
}
