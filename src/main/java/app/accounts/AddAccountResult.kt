/*
 * Separates a successful add from a duplicate, an invalid account, or an exception.
 */
package app.accounts

sealed class AddAccountResult {

    object Added : AddAccountResult()

    object Duplicate : AddAccountResult()

    object Invalid : AddAccountResult()

    data class Failure(val exception: Exception) : AddAccountResult()
}
