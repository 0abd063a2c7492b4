/*
 * Holds one shared Compose modifier local for Source2, whose value is null wherever nothing
 * provides one.
 */
package R

import androidx.compose.ui.modifier.ProvidableModifierLocal
import androidx.compose.ui.modifier.modifierLocalOf

object SourceHolder {
    private val instance = modifierLocalOf<Source2?> { null }

    fun get(): ProvidableModifierLocal<Source2?> {
        return instance
    }
}
