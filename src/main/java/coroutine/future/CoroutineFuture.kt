/*
 * Exposes a coroutine Job as a ListenableFuture by forwarding every future call to a private
 * SettableFuture. The job's completion handler settles that future, so the result must be passed
 * to complete before the job finishes normally. Cancelling here cancels only the future, not the
 * job.
 */
package coroutine.future

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job

class CoroutineFuture<R>(job: Job) : ListenableFuture<R> {

    companion object {

        /**
         * Gives the completion handler access to the private settable future.
         */
        @JvmStatic
        fun <R> getFuture(future: CoroutineFuture<R>): SettableFuture<R> = future.future

    }

    private val job: Job = job

    private val future: SettableFuture<R> = SettableFuture.create()

    init {
        // Registered at construction so the job's ending, whether normal, cancelled or failed, is
        // mirrored into the future; the cast matches the handler's parameter type.
        job.invokeOnCompletion(FutureCompletionHandler(this as CoroutineFuture<Any?>))
    }

    fun complete(r: R) {
        future.set(r)
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return future.cancel(mayInterruptIfRunning)
    }

    override fun addListener(listener: Runnable, executor: Executor) {
        future.addListener(listener, executor)
    }

    override fun get(): R? = future.get()

    override fun isCancelled(): Boolean = future.isCancelled

    override fun isDone(): Boolean = future.isDone

    override fun get(timeout: Long, unit: TimeUnit): R? = future.get(timeout, unit)
}
