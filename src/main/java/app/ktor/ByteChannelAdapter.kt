/*
 * Turns an Okio BufferedSource into a Ktor ByteReadChannel by copying it in 8192-byte chunks
 * inside a writer coroutine started in scope. The channel is returned at once, the copy runs
 * concurrently, and the source is closed when copying ends or fails.
 */
package app.ktor

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.writeFully
import io.ktor.utils.io.writer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import okio.BufferedSource

fun BufferedSource.toByteReadChannel(
    scope: CoroutineScope,
    httpCallContext: CoroutineContext
): ByteReadChannel {
    val source = this
    return scope.writer {
                            source.use {
                                val buffer = ByteArray(8192)
                                // Copying also stops once httpCallContext is cancelled, so the
                                // call's lifetime bounds the copy.
                                while (!source.exhausted() && httpCallContext.isActive) {
                                    val read = source.read(buffer)
                                    channel.writeFully(buffer, 0, read)
                                }
                            }
                            }.channel
}
