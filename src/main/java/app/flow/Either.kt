/*
 * Two-case sealed type that tags a value as Left or Right; merge uses it to mark which source flow
 * emitted.
 */
package app.flow

sealed class Either<T, R> {
    data class Left<T, R>(val value: T): Either<T, R>()
    data class Right<T, R>(val value: R): Either<T, R>()
}
