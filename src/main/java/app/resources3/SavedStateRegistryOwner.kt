package app.resources3

import androidx.lifecycle.x_2

/**
 * Implementers expose a saved-state registry that views can find by tag.
 */
interface SavedStateRegistryOwner : x_2 {
    val savedStateRegistry: SavedStateRegistry
}
