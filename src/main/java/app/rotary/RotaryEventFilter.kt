package app.rotary

import w0.b_2

internal class RotaryEventFilter(private val handler: (rotaryScrollEvent: RotaryScrollEvent) -> Boolean) :
    (b_2) -> Boolean {

    override fun invoke(e: b_2): Boolean {
        // Any other event type throws IllegalStateException instead of reaching the handler.
        check(e is RotaryScrollEvent) { "FocusAwareEvent is dispatched to the wrong FocusAwareParent." }
        return handler(e)
    }
}
