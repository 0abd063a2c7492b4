/*
 * Wraps a byte array as outgoing body content, reporting its size as the content length and
 * returning the same array.
 */
package app.http.content

import io.ktor.http.ContentType

/**
 * Content backed by a [ByteArray].
 */
public class ByteArrayContent(
    private val bytes: ByteArray,
    override val contentType: ContentType?
) : OutgoingContent.BytesContent() {

    public override val contentLength: Long get() = bytes.size.toLong()

    override fun getBytes(): ByteArray = bytes
}
