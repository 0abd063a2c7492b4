// Stand-in for AndroidX Core: ViewCompat, the view helpers the app calls, over the platform's own
// calls (accessibility headings and delegates, nested scrolling, minimum sizes).
package androidx.core.view

import android.view.View

object ViewCompat {
    const val IMPORTANT_FOR_ACCESSIBILITY_AUTO = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
    const val IMPORTANT_FOR_ACCESSIBILITY_YES = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    const val IMPORTANT_FOR_ACCESSIBILITY_NO = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    const val TYPE_TOUCH = 0
    const val TYPE_NON_TOUCH = 1
    const val SCROLL_AXIS_VERTICAL = View.SCROLL_AXIS_VERTICAL

    /**
     * Calls the platform setter, which exists only from API 28; AndroidX falls back to a view tag
     * on older releases.
     */
    @JvmStatic fun setAccessibilityHeading(view: View, isHeading: Boolean) {
        view.isAccessibilityHeading = isHeading
    }

    @JvmStatic fun setImportantForAccessibility(view: View, mode: Int) {
        view.importantForAccessibility = mode
    }

    @JvmStatic fun setAccessibilityDelegate(view: View, delegate: AccessibilityDelegateCompat?) {
        view.accessibilityDelegate = delegate?.bridge
    }

    @JvmStatic fun getMinimumWidth(view: View): Int = view.minimumWidth
    @JvmStatic fun getMinimumHeight(view: View): Int = view.minimumHeight

    @JvmStatic fun stopNestedScroll(view: View) = stopNestedScroll(view, TYPE_TOUCH)
    @JvmStatic fun stopNestedScroll(view: View, type: Int) {
        if (view is NestedScrollingChild2) view.stopNestedScroll(type) else if (type == TYPE_TOUCH) view.stopNestedScroll()
    }
}
