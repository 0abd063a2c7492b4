/*
 * Groups the main, io and default dispatchers so that another set can be supplied instead.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher

public interface DispatcherSet {
  public val main: CoroutineDispatcher
  public val io: CoroutineDispatcher
  public val default: CoroutineDispatcher
}
