/*
 * Suspending steps that register or unregister a user, called from a coroutine.
 */
package app.dialog2

interface SuspendTask {
  suspend fun registerUser()
  suspend fun unregisterUser()
}
