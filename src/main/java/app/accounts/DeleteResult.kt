/*
 * Reports deletion or failure; Failure keeps its exception private from callers.
 */
package app.accounts

sealed class DeleteResult {

    object Deleted : DeleteResult()

    data class Failure(private val exception: Exception) : DeleteResult()
}
