package app.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.tooling.ComposeViewAdapter

/**
 * Composition local holding the current [ComposeViewAdapter.e].
 */

object SavedStateRegistryLocal {
    /**
     * Provides the [ComposeViewAdapter.e] to be used in this scope.
     */
    fun provideRegistry(registryOwner: ComposeViewAdapter.e): ProvidedValue<ComposeViewAdapter.e?> {
        return this.registry.provides(registryOwner)
    }

    /**
     * The default factory yields null, so reading this outside any provideRegistry scope gives
     * null instead of throwing.
     */
    private val registry: ProvidableCompositionLocal<ComposeViewAdapter.e?> = compositionLocalOf(
        defaultFactory = NullRegistryProvider
    )
}

/**
 * A single shared default factory that always returns null.
 */
private object NullRegistryProvider : () -> ComposeViewAdapter.e? {
    override fun invoke(): ComposeViewAdapter.e? {
        return null
    }
}
