// Stand-in for Jetpack Compose pointer input (androidx.compose.ui.input.pointer): taps reach the
// handler through the Android view's touch events.
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Pointer input on one view. */
class PointerInputScope internal constructor(private val view: android.view.View) : Density {
    override val density: Float get() = view.resources.displayMetrics.density
    override val fontScale: Float get() = 1f
    val size: IntSize get() = IntSize(view.width, view.height)
}

fun Modifier.pointerInput(key1: Any?, block: suspend PointerInputScope.() -> Unit): Modifier =
    element("pointerInput") { v ->
        CoroutineScope(Dispatchers.Unconfined).launch { PointerInputScope(v).block() }
    }
