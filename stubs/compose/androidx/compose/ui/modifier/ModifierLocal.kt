// Stand-in for Compose UI modifier locals: a key that modifiers use to hand a value down to the
// modifiers after them, read as its default until one provides it.
package androidx.compose.ui.modifier

sealed class ModifierLocal<T>(internal val defaultFactory: () -> T)

class ProvidableModifierLocal<T>(defaultFactory: () -> T) : ModifierLocal<T>(defaultFactory)

fun <T> modifierLocalOf(defaultFactory: () -> T): ProvidableModifierLocal<T> = ProvidableModifierLocal(defaultFactory)
