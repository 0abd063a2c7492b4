/*
 * DispatcherSet that fills io, default and main with the standard kotlinx Dispatchers.IO,
 * Dispatchers.Default and Dispatchers.Main.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

public class DefaultDispatcherSet : DispatcherSet {
  override val io: CoroutineDispatcher = Dispatchers.IO
  override val default: CoroutineDispatcher = Dispatchers.Default
  override val main: CoroutineDispatcher = Dispatchers.Main
}
