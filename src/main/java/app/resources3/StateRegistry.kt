package app.resources3

import android.os.Bundle

/**
 * The registry that a [SavedStateRegistryOwner] exposes; each provider hands in its state as a
 * Bundle when the owner saves.
 */
interface StateRegistry {
    fun interface StateProvider {
        fun saveState(): Bundle
    }
}
