package app.ktor

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.availableForRead
import io.ktor.utils.io.readPacket
import kotlinx.io.readByteArray
import kotlin.math.min
import okio.BufferedSink

/**
 * Drains the response body channel into an Okio sink and then flushes it.
 */
suspend fun HttpResponse.writeTo(sink: BufferedSink) {
    val channel = body<ByteReadChannel>()

    // Writes all incoming response bytes into the sink.
    while (!channel.isClosedForRead) {
        // Takes at most 8192 bytes per round, or fewer when less is buffered, so each packet holds
        // only data already available.
        val packet = channel.readPacket(min(8192, channel.availableForRead))
        while (!packet.exhausted()) {
            sink.write(packet.readByteArray())
        }
    }
    // Flushes once after the channel closes, so buffered bytes reach the underlying sink.
    sink.flush()
}
