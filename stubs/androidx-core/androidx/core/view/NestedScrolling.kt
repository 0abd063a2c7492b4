// Stand-in for AndroidX Core: the nested-scrolling child interfaces and NestedScrollingChildHelper,
// which finds the nearest parent that accepts the nested scroll and hands it each scroll and fling.
package androidx.core.view

import android.view.View
import android.view.ViewParent

interface NestedScrollingChild {
    fun setNestedScrollingEnabled(enabled: Boolean)
    fun isNestedScrollingEnabled(): Boolean
    fun startNestedScroll(axes: Int): Boolean
    fun stopNestedScroll()
    fun hasNestedScrollingParent(): Boolean
    fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean
    fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean
    fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean
    fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean
}

/**
 * Lacks the typed dispatchNestedScroll and dispatchNestedPreScroll that AndroidX's
 * NestedScrollingChild2 declares, and the helper sends scrolls and flings only to the touch
 * parent.
 */
interface NestedScrollingChild2 : NestedScrollingChild {
    fun startNestedScroll(axes: Int, type: Int): Boolean
    fun stopNestedScroll(type: Int)
    fun hasNestedScrollingParent(type: Int): Boolean
}

class NestedScrollingChildHelper(private val view: View) {
    private var touchParent: ViewParent? = null
    private var nonTouchParent: ViewParent? = null
    private var enabled = false
    private val tmp = IntArray(2)

    private fun parentFor(type: Int) = if (type == ViewCompat.TYPE_TOUCH) touchParent else nonTouchParent
    private fun setParent(type: Int, parent: ViewParent?) {
        if (type == ViewCompat.TYPE_TOUCH) touchParent = parent else nonTouchParent = parent
    }

    fun setNestedScrollingEnabled(enabled: Boolean) {
        // Stops both touch and non-touch scrolls on the helper itself, where AndroidX stops only
        // the touch scroll through ViewCompat.
        if (this.enabled) {
            stopNestedScroll(ViewCompat.TYPE_TOUCH)
            stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
        }
        this.enabled = enabled
    }

    fun isNestedScrollingEnabled(): Boolean = enabled

    fun hasNestedScrollingParent(): Boolean = hasNestedScrollingParent(ViewCompat.TYPE_TOUCH)
    fun hasNestedScrollingParent(type: Int): Boolean = parentFor(type) != null

    fun startNestedScroll(axes: Int): Boolean = startNestedScroll(axes, ViewCompat.TYPE_TOUCH)

    fun startNestedScroll(axes: Int, type: Int): Boolean {
        if (hasNestedScrollingParent(type)) return true
        if (!enabled) return false
        var parent = view.parent
        var child = view
        while (parent != null) {
            // The parent gets the platform's untyped callbacks whatever the type, here and in
            // stopNestedScroll, so a NestedScrollingParent2 never gets typed calls, unlike
            // AndroidX's helper.
            if (try { parent.onStartNestedScroll(child, view, axes) } catch (e: AbstractMethodError) { false }) {
                setParent(type, parent)
                parent.onNestedScrollAccepted(child, view, axes)
                return true
            }
            if (parent is View) child = parent
            parent = parent.parent
        }
        return false
    }

    fun stopNestedScroll() = stopNestedScroll(ViewCompat.TYPE_TOUCH)

    fun stopNestedScroll(type: Int) {
        val parent = parentFor(type) ?: return
        parent.onStopNestedScroll(view)
        setParent(type, null)
    }

    fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean {
        val parent = parentFor(ViewCompat.TYPE_TOUCH)
        if (!enabled || parent == null) return false
        if (dxConsumed == 0 && dyConsumed == 0 && dxUnconsumed == 0 && dyUnconsumed == 0) {
            offsetInWindow?.let { it[0] = 0; it[1] = 0 }
            return false
        }
        val start = startOffset(offsetInWindow)
        parent.onNestedScroll(view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)
        endOffset(offsetInWindow, start)
        return true
    }

    fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
        val parent = parentFor(ViewCompat.TYPE_TOUCH)
        if (!enabled || parent == null) return false
        if (dx == 0 && dy == 0) {
            offsetInWindow?.let { it[0] = 0; it[1] = 0 }
            return false
        }
        val start = startOffset(offsetInWindow)
        val out = consumed ?: IntArray(2)
        out[0] = 0; out[1] = 0
        parent.onNestedPreScroll(view, dx, dy, out)
        endOffset(offsetInWindow, start)
        return out[0] != 0 || out[1] != 0
    }

    fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        val parent = parentFor(ViewCompat.TYPE_TOUCH)
        if (!enabled || parent == null) return false
        return parent.onNestedFling(view, velocityX, velocityY, consumed)
    }

    fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        val parent = parentFor(ViewCompat.TYPE_TOUCH)
        if (!enabled || parent == null) return false
        return parent.onNestedPreFling(view, velocityX, velocityY)
    }

    fun onDetachedFromWindow() = view.stopNestedScroll()

    fun onStopNestedScroll(child: View) = view.stopNestedScroll()

    private fun startOffset(offsetInWindow: IntArray?): IntArray? {
        if (offsetInWindow == null) return null
        view.getLocationInWindow(tmp)
        return intArrayOf(tmp[0], tmp[1])
    }

    private fun endOffset(offsetInWindow: IntArray?, start: IntArray?) {
        if (offsetInWindow == null || start == null) return
        view.getLocationInWindow(tmp)
        offsetInWindow[0] = tmp[0] - start[0]
        offsetInWindow[1] = tmp[1] - start[1]
    }
}
