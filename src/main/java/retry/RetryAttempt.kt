/*
 * Pairs an error with the attempt number it occurred on.
 */
package retry

internal data class RetryAttempt(val throwable: Throwable, val attempt: Int)
