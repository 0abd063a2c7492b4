/*
 * Keeps a SavedStateRegistryOwner in a private composition local that is filled through
 * provideRegistry. The returned ProvidedValue is meant for a CompositionLocalProvider. Scopes
 * without a provided owner read null, which comes from NullRegistryProvider.
 */
package app.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import app.resources3.SavedStateRegistryOwner

/**
 * Composition local holding the current [SavedStateRegistryOwner].
 */

object SavedStateRegistryLocal {
    /**
     * Provides the [SavedStateRegistryOwner] to be used in this scope.
     */
    fun provideRegistry(registryOwner: SavedStateRegistryOwner): ProvidedValue<SavedStateRegistryOwner?> {
        return this.registry.provides(registryOwner)
    }

    /**
     * Built with compositionLocalOf, so a change of owner recomposes only the code that read it.
     */
    private val registry: ProvidableCompositionLocal<SavedStateRegistryOwner?> = compositionLocalOf(
        defaultFactory = NullRegistryProvider
    )
}

private object NullRegistryProvider : () -> SavedStateRegistryOwner? {
    override fun invoke(): SavedStateRegistryOwner? {
        return null
    }
}
