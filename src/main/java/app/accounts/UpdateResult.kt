/*
 * Separates a changed account from an unchanged one and from an exception.
 */
package app.accounts

sealed class UpdateResult {

    object Updated : UpdateResult()

    object Unchanged : UpdateResult()

    data class Failure(val exception: Exception) : UpdateResult()
}
