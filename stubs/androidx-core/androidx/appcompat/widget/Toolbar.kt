// Stand-in for AndroidX AppCompat: Toolbar, the platform Toolbar (title, navigation button, menu;
// the layout's app:menu is inflated as AppCompat does).
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet

open class Toolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.toolbarStyle) :
    android.widget.Toolbar(context, attrs, defStyleAttr) {
    /** The platform menu item listener under AppCompat's name. */
    interface OnMenuItemClickListener : android.widget.Toolbar.OnMenuItemClickListener

    init {
        val menuAttr = context.resources.getIdentifier("menu", "attr", context.packageName)
        if (attrs != null && menuAttr != 0) {
            val values = context.obtainStyledAttributes(attrs, intArrayOf(menuAttr))
            val menuRes = values.getResourceId(0, 0)
            values.recycle()
            if (menuRes != 0) inflateMenu(menuRes)
        }
    }
}
