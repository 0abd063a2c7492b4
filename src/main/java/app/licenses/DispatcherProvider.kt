package app.licenses

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Provides the [CoroutineDispatcher] on which data sources which block (e.g., those
 * dealing with large assets from disk) should be executed.
 */
object DispatcherProvider {
    /**
     * The IO pool takes blocking asset reads off the main thread.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
