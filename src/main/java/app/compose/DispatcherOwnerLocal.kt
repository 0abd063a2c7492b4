/*
 * Keeps an OnBackPressedDispatcherOwner in a private composition local. The only way shown to
 * supply a value is provideRegistry, whose result goes into a CompositionLocalProvider. Where no
 * owner has been provided, the default factory returns null.
 */
package app.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.activity.OnBackPressedDispatcherOwner

/**
 * Composition local holding the current [OnBackPressedDispatcherOwner].
 */

object DispatcherOwnerLocal {
    /**
     * Provides the [OnBackPressedDispatcherOwner] to be used in this scope.
     */
    fun provideRegistry(dispatcherOwner: OnBackPressedDispatcherOwner): ProvidedValue<OnBackPressedDispatcherOwner?> {
        return this.registry.provides(dispatcherOwner)
    }

    /**
     * compositionLocalOf tracks reads, so only readers recompose when a different owner is
     * provided.
     */
    private val registry: ProvidableCompositionLocal<OnBackPressedDispatcherOwner?> = compositionLocalOf(
        defaultFactory = NullDispatcherProvider
    )
}

private object NullDispatcherProvider : () -> OnBackPressedDispatcherOwner? {
    override fun invoke(): OnBackPressedDispatcherOwner? {
        return null
    }
}
