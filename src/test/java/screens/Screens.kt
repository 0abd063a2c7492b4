package screens

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowLooper

/** Test helper: [view] and every view under it. */
fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

/** Test helper: the texts shown under [view]. */
fun texts(view: View) = views(view).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

/** Test helper: runs the main looper until [condition] holds; fails after ten seconds. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
}
