/*
 * Reports all accounts, each paired with a String, or carries an exception.
 */
package app.accounts

sealed class AccountsResult<out T : Account2> {

    data class Success<out T : Account2>(val accounts: List<Pair<String, T>>) : AccountsResult<T>()

    data class Failure(val exception: Exception) : AccountsResult<Nothing>()
}
