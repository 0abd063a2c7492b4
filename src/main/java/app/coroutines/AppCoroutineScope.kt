/*
 * Marker type that distinguishes the application-level coroutine scope from other CoroutineScope
 * values.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope

public interface AppCoroutineScope : CoroutineScope
