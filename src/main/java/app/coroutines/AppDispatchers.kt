/*
 * Holds one shared DefaultDispatcherSet, and its getters read the io, main and default dispatchers
 * from that set on each access. The JvmStatic annotations let Java call them as statics.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Shortcuts to the slots of dispatcherSet.
 */
public object AppDispatchers {
  @JvmStatic
  public val dispatcherSet: DefaultDispatcherSet = DefaultDispatcherSet()

  @JvmStatic
  public val io: CoroutineDispatcher
    get() = dispatcherSet.io

  @JvmStatic
  public val main: CoroutineDispatcher
    get() = dispatcherSet.main

  @JvmStatic
  public val default: CoroutineDispatcher
    get() = dispatcherSet.default
}
