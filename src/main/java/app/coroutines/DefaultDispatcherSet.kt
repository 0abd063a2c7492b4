package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Each slot takes the kotlinx Dispatchers value of the same name.
 */
public class DefaultDispatcherSet : DispatcherSet {
  override val IO: CoroutineDispatcher = Dispatchers.IO
  override val Default: CoroutineDispatcher = Dispatchers.Default
  override val Main: CoroutineDispatcher = Dispatchers.Main
}
