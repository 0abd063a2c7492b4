package app.dialog2

/**
 * Both members suspend, so callers need a coroutine or another suspend function.
 */
interface SuspendTask {
  suspend fun execute()
  suspend fun cancel()
}
