package app.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.tooling.ComposeViewAdapter

/**
 * Composition local holding the current [ComposeViewAdapter.f].
 */

object DispatcherOwnerLocal {
    /**
     * Provides the [ComposeViewAdapter.f] to be used in this scope.
     */
    fun provideRegistry(dispatcherOwner: ComposeViewAdapter.f): ProvidedValue<ComposeViewAdapter.f?> {
        return this.registry.provides(dispatcherOwner)
    }

    /**
     * The default factory yields null, so reading this outside any provideRegistry scope gives
     * null instead of throwing.
     */
    private val registry: ProvidableCompositionLocal<ComposeViewAdapter.f?> = compositionLocalOf(
        defaultFactory = NullDispatcherProvider
    )
}

/**
 * A single shared default factory that always returns null.
 */
private object NullDispatcherProvider : () -> ComposeViewAdapter.f? {
    override fun invoke(): ComposeViewAdapter.f? {
        return null
    }
}
