package app.accounts

/**
 * Covariant in T; NotFound and Failure use Nothing, so fit any T.
 */
sealed class AccountResult<out T : Account2> {

    object NotFound : AccountResult<Nothing>()

    data class Success<out T : Account2>(val account: T) : AccountResult<T>()

    data class Failure(val exception: Exception) : AccountResult<Nothing>()
}
