// Stand-in for Jetpack Compose UI's focus-aware input modifier (androidx.compose.ui.input.focus): a
// modifier element that holds the handler for one type of focus-aware event (a rotary scroll) and
// the modifier local that links it to the same handler of its parent.
package androidx.compose.ui.input.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.modifier.ProvidableModifierLocal

class FocusAwareInputModifier<T : FocusAwareEvent>(
    val onEvent: ((FocusAwareEvent) -> Boolean)?,
    val key: ProvidableModifierLocal<FocusAwareInputModifier<T>?>,
) : Modifier.Element
