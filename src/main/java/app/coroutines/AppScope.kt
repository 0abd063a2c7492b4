/*
 * Process-wide root scope. Its SupervisorJob stops one failing child from cancelling its siblings,
 * and scopes like UserScope can attach to its Job.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * Parent scope for top-level or long-lived coroutine scopes.
 */
public object AppScope : AppCoroutineScope {
  private val scope = CoroutineScope(SupervisorJob() + CoroutineName("AppScope"))
  override val coroutineContext: CoroutineContext get() = scope.coroutineContext
}
