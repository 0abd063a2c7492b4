/*
 * Outcome of an API call: a success carrying the raw response and value, or a failure carrying an
 * exception.
 */
package result

import api.RawResponse

sealed interface Result<out T> {
    /**
     * Gives the value, or throws the stored exception for either failure case.
     */
    fun unwrap(): T = when (this) {
        is Failure -> throw exception
        is FailureWithResponse -> throw exception
        is Success -> value
    }

    class Success<T>(
        val raw: RawResponse,
        val value: T,
    ) : Result<T> {
        fun <R> map(block: (T) -> R): R = block(value)
    }

    /**
     * Only the exception is kept; the raw response passed in is not stored.
     */
    class FailureWithResponse(
        raw: RawResponse,
        exception: RuntimeException,
    ) : Result<Nothing> {
        val exception: Exception = exception
    }

    class Failure(
        val exception: Exception,
    ) : Result<Nothing>
}
