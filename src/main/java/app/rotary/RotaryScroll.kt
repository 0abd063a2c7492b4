/*
 * Attaches a rotary-scroll callback to a Modifier by chaining an input modifier tied to a shared
 * modifier local.
 */
package app.rotary

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.focus.FocusAwareInputModifier
import androidx.compose.ui.modifier.ProvidableModifierLocal
import androidx.compose.ui.modifier.modifierLocalOf

/**
 * Reading this local yields null wherever no modifier provides a value.
 */
val localRotaryScrollHandler: ProvidableModifierLocal<FocusAwareInputModifier<RotaryScrollEvent>?> = modifierLocalOf { null }

/**
 * The callback is wrapped in RotaryEventFilter, so any event reaching it that is not a
 * RotaryScrollEvent fails the filter's check.
 */
fun Modifier.rotaryScroll(onRotaryScrollEvent: (event: RotaryScrollEvent) -> Boolean): Modifier =
    this.then(FocusAwareInputModifier(RotaryEventFilter(onRotaryScrollEvent), localRotaryScrollHandler))
