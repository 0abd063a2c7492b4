// Stand-in for AndroidX Core: AccessibilityDelegateCompat, an accessibility delegate handed to the
// platform view through a bridge.
package androidx.core.view

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

open class AccessibilityDelegateCompat {
    /**
     * Only node info, node provider and actions reach this class; other delegate calls keep
     * platform defaults, lacking AndroidX's overridable compat methods.
     */
    internal val bridge: View.AccessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) =
            this@AccessibilityDelegateCompat.onInitializeAccessibilityNodeInfo(host, AccessibilityNodeInfoCompat.wrap(info))

        override fun getAccessibilityNodeProvider(host: View): AccessibilityNodeProvider? =
            this@AccessibilityDelegateCompat.getAccessibilityNodeProvider(host)

        override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean =
            this@AccessibilityDelegateCompat.performAccessibilityAction(host, action, args)
    }

    private val platformDefault = View.AccessibilityDelegate()

    open fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) =
        platformDefault.onInitializeAccessibilityNodeInfo(host, info.unwrap())

    open fun getAccessibilityNodeProvider(host: View): AccessibilityNodeProvider? = null

    open fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean =
        platformDefault.performAccessibilityAction(host, action, args)
}
