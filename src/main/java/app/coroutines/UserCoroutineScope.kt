/*
 * Marker type for a coroutine scope tied to one user, implemented by UserScope.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope

public interface UserCoroutineScope : CoroutineScope
