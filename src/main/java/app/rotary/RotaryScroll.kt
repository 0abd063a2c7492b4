package app.rotary

import D0.e_2
import D0.j_2
import androidx.compose.ui.platform.l0_2
import j0.h_2
import w0.a_2

/**
 * Holds no handler until one is provided.
 */
val localRotaryScrollHandler: j_2<a_2<RotaryScrollEvent>> = e_2.e { null }

/**
 * The handler's Boolean result is passed back through RotaryEventFilter unchanged.
 */
fun h_2.a_2.rotaryScroll(onRotaryScrollEvent: (event: RotaryScrollEvent) -> Boolean): h_2 =
    l0_2.b(this, a_2(RotaryEventFilter(onRotaryScrollEvent), localRotaryScrollHandler))
