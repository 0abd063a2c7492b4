/*
 * Wraps another outgoing body so that reading it reports progress to a listener. Length, type and
 * headers come straight from the delegate, but the body becomes one byte channel when the object
 * is built: bytes are wrapped, a null body is empty, a read channel is reused, and write content
 * is pumped by a writer coroutine on the call context. getChannel passes that channel, length and
 * listener to observable.
 */
package app.http.observable

import ktor.content.observable
import io.ktor.http.ContentType
import io.ktor.http.Headers
import app.http.content.OutgoingContent
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.writer
import kotlinx.coroutines.GlobalScope
import kotlin.coroutines.CoroutineContext

class ObservableContent(
    private val delegate: OutgoingContent,
    private val callContext: CoroutineContext,
    private val progressListener: suspend (bytesSend: Long, contentLength: Long?) -> Unit
) : OutgoingContent.ReadChannelContent() {
    /**
     * Channel is created once; every getChannel wraps this same instance.
     */
    private val innerChannel: ByteReadChannel = when (delegate) {
        is OutgoingContent.BytesContent -> ByteReadChannel(delegate.getBytes())
        is OutgoingContent.NullBodyContent -> ByteReadChannel.Empty
        is OutgoingContent.ReadChannelContent -> delegate.getChannel()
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

    override fun getChannel(): ByteReadChannel =
        innerChannel.observable(callContext, contentLength, progressListener)
}
