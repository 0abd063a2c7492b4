/*
 * Adapts a rotary-scroll handler into a FocusAwareEvent predicate for the input modifier built by
 * rotaryScroll.
 */
package app.rotary

import androidx.compose.ui.input.focus.FocusAwareEvent

internal class RotaryEventFilter(private val handler: (rotaryScrollEvent: RotaryScrollEvent) -> Boolean) :
    (FocusAwareEvent) -> Boolean {

    override fun invoke(e: FocusAwareEvent): Boolean {
        // check throws IllegalStateException if any other FocusAwareEvent arrives; otherwise the
        // handler's Boolean is returned unchanged.
        check(e is RotaryScrollEvent) { "FocusAwareEvent is dispatched to the wrong FocusAwareParent." }
        return handler(e)
    }
}
