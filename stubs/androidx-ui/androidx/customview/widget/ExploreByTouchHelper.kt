/*
 * Stand-in for AndroidX ExploreByTouchHelper: exposes the virtual views of a custom view (areas it
 * draws itself) to accessibility services through a node provider, and routes hover events and
 * actions to them.
 */
package androidx.customview.widget

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

abstract class ExploreByTouchHelper(private val host: View) : AccessibilityDelegateCompat() {
    private var hoveredVirtualViewId = INVALID_ID

    private val provider = object : AccessibilityNodeProvider() {
        override fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfo {
            if (virtualViewId == HOST_ID) {
                val info = AccessibilityNodeInfo(host)
                host.onInitializeAccessibilityNodeInfo(info)
                val ids = mutableListOf<Int>()
                getVisibleVirtualViews(ids)
                ids.forEach { info.addChild(host, it) }
                return info
            }
            val node = AccessibilityNodeInfoCompat.obtain()
            node.setEnabled(true)
            node.setFocusable(true)
            node.setClassName(DEFAULT_CLASS_NAME)
            node.setPackageName(host.context.packageName)
            node.setSource(host, virtualViewId)
            node.setParent(host)
            onPopulateNodeForVirtualView(virtualViewId, node)
            return node.unwrap()
        }

        override fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean =
            if (virtualViewId == HOST_ID) {
                host.performAccessibilityAction(action, arguments)
            } else {
                // Focus actions come here too, where the library handles the accessibility and
                // input focus of virtual views itself.
                onPerformActionForVirtualView(virtualViewId, action, arguments)
            }
    }

    override fun getAccessibilityNodeProvider(host: View): AccessibilityNodeProvider = provider

    /** Sends hover events to the virtual view under the pointer; true when one took it. */
    fun dispatchHoverEvent(event: MotionEvent): Boolean {
        // Hover reaches virtual views even with touch exploration off; the library returns false
        // unless accessibility and touch exploration are on.
        when (event.action) {
            MotionEvent.ACTION_HOVER_MOVE, MotionEvent.ACTION_HOVER_ENTER -> {
                val id = getVirtualViewAt(event.x, event.y)
                updateHovered(id)
                return id != INVALID_ID
            }
            MotionEvent.ACTION_HOVER_EXIT -> {
                if (hoveredVirtualViewId != INVALID_ID) {
                    updateHovered(INVALID_ID)
                    return true
                }
                return false
            }
        }
        return false
    }

    fun invalidateRoot() {
        // Nothing listens while accessibility is off, so no event is sent then.
        val manager = host.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        if (!manager.isEnabled) return
        host.parent?.requestSendAccessibilityEvent(
            host,
            AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED),
        )
    }

    /**
     * Only the id is kept; the library also sends hover enter and exit accessibility events for
     * the virtual views.
     */
    private fun updateHovered(id: Int) {
        if (hoveredVirtualViewId == id) return
        hoveredVirtualViewId = id
    }

    protected abstract fun getVirtualViewAt(x: Float, y: Float): Int

    protected abstract fun getVisibleVirtualViews(virtualViewIds: MutableList<Int>)

    protected abstract fun onPopulateNodeForVirtualView(virtualViewId: Int, node: AccessibilityNodeInfoCompat)

    protected abstract fun onPerformActionForVirtualView(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean

    companion object {
        const val INVALID_ID = Int.MIN_VALUE
        const val HOST_ID = View.NO_ID
        private const val DEFAULT_CLASS_NAME = "android.view.View"
    }
}
