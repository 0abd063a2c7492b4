package retry

import account.FunctionWrapper
import app.logging.Logger2
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.flowable.FlowableRange
import io.reactivex.rxjava3.internal.operators.flowable.FlowableRetryWhen
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

object RetryOperators {
    /**
     * Resubscribes to [observer] on errors with exponential back-off, giving up after a fixed number of attempts.
     */
    fun <T : Any> retryWithBackoff(
        observer: Flowable<T>,
        scheduler: Scheduler,
        maxDelay: Long,
        unit: TimeUnit,
        shouldRetry: (Throwable) -> Boolean,
        applyDelayMapper: Boolean,
        timerFactory: (Long, TimeUnit) -> Flowable<Long>,
        delayMapper: (Long) -> Long
    ): FlowableRetryWhen<T> {
        // Fixed base and limit: callers can cap the delay but cannot change the attempt count.
        val baseDelayMillis = 1L
        val maxRetries = 3

        val retryFunction: (RetryAttempt) -> Flowable<Long> = retryApi@{ retryAttempt ->
            val throwable = retryAttempt.throwable
            val attempt = retryAttempt.attempt
            // Attempt 3 never waits. It re-emits the error and ends the sequence.
            if (attempt == maxRetries) {
                return@retryApi Flowable.error(throwable)
            }

            if (!shouldRetry(throwable)) {
                return@retryApi Flowable.error(throwable)
            } else {
                // Do at-most maxRetries tries, but for anything below that,
                // exponentially back-off according to the baseDelay and multiplier
                val delay = baseDelayMillis * Math.pow(2.0, (attempt - 1).toDouble()).toLong()
                // Cap example: with maxDelay 1, attempt 2's delay of 2 becomes 1.
                val delayWithCap = Math.min(maxDelay, delay)
                // Jitter applies only after the cap, so delayMapper receives a value no larger
                // than maxDelay.
                val delayWithJitter = if (applyDelayMapper) {
                    delayMapper(delayWithCap)
                } else {
                    delayWithCap
                }

                // The value is printed with "s", but its actual unit is `unit`.
                Logger2.d("RetryWithExponentialBackoff", "Waiting for ${delayWithJitter}s until retrying call again")

                return@retryApi timerFactory(delayWithJitter, unit)
            }
        }


        // Upstream errors are zipped with the range 1..maxRetries, then each pair goes to
        // retryFunction.
        return FlowableRetryWhen(
            observer,
            FunctionWrapper { upstream: Flowable<Throwable> ->
                upstream.zipWith(FlowableRange(1, maxRetries), RetryCleanup())
                    .flatMap(retryFunction)
            } as Function<Flowable<Throwable>, Publisher<*>>
        )
    }


}
