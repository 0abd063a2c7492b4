package retry

import io.reactivex.rxjava3.functions.BiFunction

/**
 * Pairs each upstream failure with its attempt number, the shape that retryWithBackoff's retry
 * function reads.
 */
internal class RetryCleanup : BiFunction<Throwable, Int, RetryAttempt> {
    override fun apply(throwable: Throwable, attempt: Int): RetryAttempt = RetryAttempt(throwable, attempt)
}
