// Stand-in for AndroidX Core: AccessibilityNodeInfoCompat, a wrapper of the platform node info.
package androidx.core.view.accessibility

import android.graphics.Rect
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Unlike AndroidX, equals and hashCode are not overridden, so two wrappers of one node info are
 * not equal.
 */
class AccessibilityNodeInfoCompat private constructor(private val info: AccessibilityNodeInfo) {
    class AccessibilityActionCompat(actionId: Int, label: CharSequence?) {
        internal val action = AccessibilityNodeInfo.AccessibilityAction(actionId, label)
    }

    fun unwrap(): AccessibilityNodeInfo = info

    fun addAction(action: AccessibilityActionCompat) = info.addAction(action.action)
    fun addAction(action: Int) = info.addAction(action)
    fun setPackageName(packageName: CharSequence?) { info.packageName = packageName }
    fun setClassName(className: CharSequence?) { info.className = className }
    fun setContentDescription(description: CharSequence?) { info.contentDescription = description }
    fun setText(text: CharSequence?) { info.text = text }
    fun setSource(root: View, virtualDescendantId: Int) = info.setSource(root, virtualDescendantId)
    fun setParent(root: View, virtualDescendantId: Int) = info.setParent(root, virtualDescendantId)
    fun setParent(parent: View) = info.setParent(parent)
    fun addChild(root: View, virtualDescendantId: Int) = info.addChild(root, virtualDescendantId)
    fun setBoundsInParent(bounds: Rect) { @Suppress("DEPRECATION") info.setBoundsInParent(bounds) }
    fun setBoundsInScreen(bounds: Rect) = info.setBoundsInScreen(bounds)
    fun getBoundsInScreen(outBounds: Rect) = info.getBoundsInScreen(outBounds)
    fun setFocusable(focusable: Boolean) { info.isFocusable = focusable }
    fun setFocused(focused: Boolean) { info.isFocused = focused }
    fun setClickable(clickable: Boolean) { info.isClickable = clickable }
    fun setEnabled(enabled: Boolean) { info.isEnabled = enabled }
    fun setVisibleToUser(visible: Boolean) { info.isVisibleToUser = visible }
    fun setAccessibilityFocused(focused: Boolean) { info.isAccessibilityFocused = focused }

    companion object {
        const val ACTION_FOCUS = AccessibilityNodeInfo.ACTION_FOCUS
        const val ACTION_CLEAR_FOCUS = AccessibilityNodeInfo.ACTION_CLEAR_FOCUS
        const val ACTION_CLICK = AccessibilityNodeInfo.ACTION_CLICK
        const val ACTION_ACCESSIBILITY_FOCUS = AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS
        const val ACTION_CLEAR_ACCESSIBILITY_FOCUS = AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS

        @JvmStatic fun wrap(info: AccessibilityNodeInfo): AccessibilityNodeInfoCompat = AccessibilityNodeInfoCompat(info)
        /**
         * Uses the public constructor, present only from API 30, where AndroidX takes the node
         * from the platform's obtain().
         */
        @JvmStatic fun obtain(): AccessibilityNodeInfoCompat = AccessibilityNodeInfoCompat(AccessibilityNodeInfo())
    }
}
