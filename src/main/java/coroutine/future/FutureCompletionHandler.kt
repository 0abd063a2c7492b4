/*
 * Mirrors a Job's ending into its CoroutineFuture: normal completion requires a result to be set
 * already, and cancellation cancels the future.
 */
package coroutine.future

import java.util.concurrent.CancellationException

internal class FutureCompletionHandler(private val future: CoroutineFuture<Any?>) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        val settable = CoroutineFuture.getFuture(future)
        if (e == null) {
            require(settable.isDone)
        } else if (e is CancellationException) {
            settable.cancel(true)
        } else {
            // Any other failure is stored as its cause when it has one, otherwise as itself.
            settable.setException(e.cause ?: e)
        }
    }
}
