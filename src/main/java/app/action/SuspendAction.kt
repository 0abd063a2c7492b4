/*
 * Declares a single suspending action that callers run through execute().
 */
package app.action

interface SuspendAction {
    suspend fun execute()
}
