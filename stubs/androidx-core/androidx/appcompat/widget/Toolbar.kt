// Stand-in for AndroidX AppCompat: Toolbar, the platform Toolbar (title, navigation button, menu).
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet

open class Toolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.toolbarStyle) :
    android.widget.Toolbar(context, attrs, defStyleAttr) {
    /** The platform menu item listener under AppCompat's name. */
    interface OnMenuItemClickListener : android.widget.Toolbar.OnMenuItemClickListener
}
