package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher

/**
 * An interface, so callers can be given another set instead of the global Dispatchers.
 */
public interface DispatcherSet {
  public val Main: CoroutineDispatcher
  public val IO: CoroutineDispatcher
  public val Default: CoroutineDispatcher
}
