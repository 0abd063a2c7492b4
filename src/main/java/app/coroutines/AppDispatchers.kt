package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Only IO and Main have shortcuts here; Default is reached through dispatcherSet.
 */
public object AppDispatchers {
  public val dispatcherSet: DefaultDispatcherSet = DefaultDispatcherSet()

  public val IO: CoroutineDispatcher
    get() = dispatcherSet.IO

  public val Main: CoroutineDispatcher
    get() = dispatcherSet.Main
}
