/*
 * Wraps a ByteReadChannel in a new channel that a GlobalScope writer coroutine fills by copying
 * the source through a pooled buffer, calling the listener with the running byte total after each
 * chunk. The returned channel closes with the source's close cause, and a missing content length
 * is reported as -1.
 */
package ktor.content

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.pool.ByteArrayPool
import io.ktor.utils.io.readAvailable
import io.ktor.utils.io.writeFully
import io.ktor.utils.io.writer
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlin.coroutines.CoroutineContext

@OptIn(DelicateCoroutinesApi::class)
fun ByteReadChannel.observable(
  coroutineContext: CoroutineContext,
  contentLength: Long?,
  listener: suspend (bytesSentTotal: Long, contentLength: Long) -> Unit,
): ByteReadChannel =
  GlobalScope.writer(coroutineContext, autoFlush = true) {
    val pool = ByteArrayPool
    val buffer = pool.borrow()
    var bytesCopied = 0L
    try {
      while (!isClosedForRead) {
        val count = readAvailable(buffer, 0, buffer.size)
        if (count == -1) break
        channel.writeFully(buffer, 0, count)
        bytesCopied += count
        // For example, chunks of 100 and then 50 bytes with no length give the calls (100, -1) and
        // then (150, -1).
        listener.invoke(bytesCopied, contentLength ?: -1)
      }
      val cause = closedCause
      channel.close(cause)
      // An empty channel still reports progress once.
      if (cause == null && bytesCopied == 0L) listener.invoke(bytesCopied, contentLength ?: -1)
    } finally {
      // The buffer goes back to the pool here even when a write or the listener throws.
      pool.recycle(buffer)
    }
  }.channel
