/*
 * Defines something that owns both a lifecycle and a StateRegistry.
 */
package app.resources3

import androidx.lifecycle.LifecycleOwner

interface SavedStateRegistryOwner : LifecycleOwner {
    val savedStateRegistry: StateRegistry
}
