package screens

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowLooper

/** Test helper: [view] and every view under it. */
fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

/** Test helper: the texts shown under [view]. */
fun texts(view: View) = views(view).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

/** Test helper: taps [view], or the nearest parent that takes taps. */
fun click(view: View) {
    generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
}

/** Test helper: a finger's tap (down, then up) on the window where [view] shows [part] of its text, found through its layout. */
fun tapText(view: TextView, part: String) {
    val offset = view.text.indexOf(part) + part.length / 2
    val line = view.layout.getLineForOffset(offset)
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.totalPaddingLeft + view.layout.getPrimaryHorizontal(offset)
    val y = at[1] + view.totalPaddingTop + (view.layout.getLineTop(line) + view.layout.getLineBottom(line)) / 2f
    touch(view.rootView, x to y)
    ShadowLooper.idleMainLooper()
}

/** Test helper: a finger on the window of [root]: down at the first point, through the others, up at the last. */
fun touch(root: View, vararg points: Pair<Float, Float>) {
    val time = SystemClock.uptimeMillis()
    val actions = listOf(MotionEvent.ACTION_DOWN) + List(points.size - 1) { MotionEvent.ACTION_MOVE } + MotionEvent.ACTION_UP
    actions.forEachIndexed { i, action ->
        val (x, y) = points[minOf(i, points.size - 1)]
        MotionEvent.obtain(time, time + i * 16L, action, x, y, 0).also { root.dispatchTouchEvent(it) }.recycle()
    }
}

/** Test helper: runs the main looper until [condition] holds; fails after ten seconds. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
}

/** Test helper: fails unless each view shown under [root] with one of [ids] has a size and none of them lies on another. */
fun assertApart(root: View, vararg ids: Int) {
    val shown = ids.map { id -> views(root).first { it.id == id && it.isShown } }
    fun name(view: View) = view.resources.getResourceEntryName(view.id)
    val boxes = shown.map { view ->
        check(view.width > 0 && view.height > 0) { name(view) + " has no size" }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }
    for (i in boxes.indices) for (j in i + 1 until boxes.size) {
        check(!Rect.intersects(boxes[i], boxes[j])) { name(shown[i]) + " lies on " + name(shown[j]) }
    }
}

/** Test helper: the top of [view] in its window. */
fun top(view: View) = IntArray(2).also(view::getLocationInWindow)[1]

/** Test helper: [view] drawn into a bitmap of its size. */
fun drawn(view: View): android.graphics.Bitmap =
    android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888).also { view.draw(android.graphics.Canvas(it)) }

/** Test helper: [view], drawn (native graphics), paints some of its box. */
fun paints(view: View): Boolean = drawn(view).let { b -> (0 until b.width * b.height).any { android.graphics.Color.alpha(b.getPixel(it % b.width, it / b.width)) > 0 } }

/** Test helper: the colour of a placeholder's solid shape in [drawable]'s current state. */
fun solidColor(drawable: android.graphics.drawable.Drawable): Int = (drawable.current as android.graphics.drawable.GradientDrawable).color!!.defaultColor

/** Test helper: the root view of each window shown (the activity's, dialogs', popups'), oldest first. */
fun windows(): List<View> = android.view.WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.map { wm.getRootView(it) } }

/** Test helper: the Back key (down, then up) on the window of [root], as the system sends it to the focused window. */
fun pressBack(root: View) {
    listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP).forEach { root.dispatchKeyEvent(android.view.KeyEvent(it, android.view.KeyEvent.KEYCODE_BACK)) }
    ShadowLooper.idleMainLooper()
}
