/*
 * Generic success-or-failure container, where covariance and Nothing let either case fit any
 * Result type.
 */
package billing2

sealed class Result<out Value, out Error> {
    data class Success<out Value>(val payload: Value) : Result<Value, Nothing>()
    data class Failure<out Error>(val error: Error) : Result<Nothing, Error>()
}
