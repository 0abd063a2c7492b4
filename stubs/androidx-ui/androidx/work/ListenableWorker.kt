/*
 * Stand-in for AndroidX WorkManager's ListenableWorker, CoroutineWorker and WorkerParameters: a
 * worker whose work, when started, runs inline on the calling thread and hands back its Result.
 */
package androidx.work

import android.content.Context
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.UUID
import kotlinx.coroutines.runBlocking

class WorkerParameters(val id: UUID = UUID.randomUUID(), val runAttemptCount: Int = 0)

abstract class ListenableWorker(val applicationContext: Context, private val workerParams: WorkerParameters) {
    val id: UUID get() = workerParams.id

    val runAttemptCount: Int get() = workerParams.runAttemptCount

    abstract fun startWork(): ListenableFuture<Result>

    /**
     * Results carry no output data and do not override equals, so two success() values are unequal
     * here, unlike the library's, which compare equal by kind and output.
     */
    abstract class Result internal constructor() {
        class Success internal constructor() : Result()

        class Failure internal constructor() : Result()

        class Retry internal constructor() : Result()

        companion object {
            @JvmStatic
            fun success(): Result = Success()

            @JvmStatic
            fun failure(): Result = Failure()

            @JvmStatic
            fun retry(): Result = Retry()
        }
    }
}

abstract class CoroutineWorker(appContext: Context, params: WorkerParameters) : ListenableWorker(appContext, params) {
    abstract suspend fun doWork(): Result

    final override fun startWork(): ListenableFuture<Result> {
        val future = SettableFuture.create<Result>()
        try {
            future.set(runBlocking { doWork() })
        } catch (e: Throwable) {
            future.setException(e)
        }
        return future
    }
}
