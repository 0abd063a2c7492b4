package app.http.content

import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel

/**
 * Represents data produced by the application and sent to a client or backend service.
 */
public sealed class OutgoingContent {

    /**
     * An entity content type.
     */
    public open val contentType: ContentType? get() = null

    /**
     * An entity content length in bytes.
     */
    public open val contentLength: Long? get() = null

    /**
     * An optional set of headers associated with the content.
     */
    public open val headers: Headers get() = Headers.Empty

    /**
     * A raw content that is represented by a [ByteArray].
     */
    public abstract class BytesContent : OutgoingContent() {

        /**
         * Returns the whole body in memory; ByteArrayContent and TextContent report this array's
         * size as contentLength.
         */
        public abstract fun getBytes(): ByteArray
    }

    /**
     * A chunk of content represented by a [ByteReadChannel].
     * Could be useful for files and other I/O-based entities.
     */
    public abstract class ReadChannelContent : OutgoingContent() {

        /**
         * The body is pulled from the returned channel; contentLength stays null, meaning unknown,
         * unless a subclass overrides it.
         */
        public abstract fun getChannel(): ByteReadChannel
    }

    /**
     * A chunk of content represented by a callback that supports suspending write to a [ByteWriteChannel].
     */
    public abstract class WriteChannelContent : OutgoingContent() {

        /**
         * Write data asynchronously to a [channel].
         */
        public abstract suspend fun writeTo(channel: ByteWriteChannel)
    }

    /**
     * Represents a no-content body.
     */
    public abstract class NullBodyContent : OutgoingContent()
}
