package app.http.observable

import io.ktor.client.utils.observable
import io.ktor.http.ContentType
import io.ktor.http.Headers
import app.http.content.OutgoingContent
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.writer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.v0_2

class ObservableContent(
    private val delegate: OutgoingContent,
    private val callContext: v0_2,
    private val progressListener: suspend (bytesSend: Long, contentLength: Long?) -> Unit
) : OutgoingContent.ReadChannelContent() {
    /**
     * Channel is created once; every readFrom wraps this same instance.
     */
    private val innerChannel: ByteReadChannel = when (delegate) {
        is OutgoingContent.ByteArrayContent -> ByteReadChannel(delegate.bytes())
        is OutgoingContent.NoContent -> ByteReadChannel.Empty
        is OutgoingContent.ReadChannelContent -> delegate.readFrom()
        is OutgoingContent.WriteChannelContent -> GlobalScope.writer(callContext, autoFlush = true) {
            delegate.writeTo(channel)
        }.channel
    }

    override val contentLength: Long?
        get() = delegate.contentLength

    override val contentType: ContentType?
        get() = delegate.contentType

    override val headers: Headers
        get() = delegate.headers

    /**
     * Listener gets bytes sent and contentLength, which may be null.
     */
    override fun readFrom(): ByteReadChannel =
        innerChannel.observable(callContext, contentLength, progressListener)
}
