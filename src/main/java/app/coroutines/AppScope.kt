package app.coroutines

import app.icons.withJobIfMissing
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.U0_2
import kotlin.coroutines.CoroutineContext

/**
 * Parent scope for top-level or long-lived coroutine scopes.
 */
public object AppScope : AppCoroutineScope {
  /**
   * UserScope needs a Job in this context and throws at construction if none is found.
   */
  private val scope = withJobIfMissing(U0_2.b() + CoroutineName("AppScope"))
  override val coroutineContext: CoroutineContext get() = scope.coroutineContext
}
