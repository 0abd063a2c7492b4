package app.ktor

import app.icons.readPacketBytes
import io.ktor.client.call.body
import app.ktor.HttpResponse
import io.ktor.utils.io.ByteReadChannel
import kotlin.math.min
import okio.BufferedSink

suspend fun HttpResponse.writeTo(sink: BufferedSink) {
    val channel = body<ByteReadChannel>()

    // Writes all incoming response bytes into the sink.
    while (!channel.isClosedForRead) {
        // Capped at bytes already available, so readPacket does not wait for a full 8192.
        val packet = channel.readPacket(min(8192, channel.availableForRead))
        while (packet.isNotEmpty) {
            sink.write(packet.readPacketBytes())
        }
    }
    // Flushed once after the channel closes.
    sink.flush()
}
