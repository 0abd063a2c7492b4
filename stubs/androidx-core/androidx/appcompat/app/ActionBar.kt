// Stand-in for AndroidX AppCompat: ActionBar, the activity's top bar. It is either the Toolbar the
// activity set as its support action bar, or the window's own action bar.
package androidx.appcompat.app

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.Toolbar

abstract class ActionBar {
    abstract var title: CharSequence?
    abstract val isShowing: Boolean
    abstract val displayOptions: Int
    abstract val themedContext: Context

    fun setTitle(resId: Int) {
        title = themedContext.getString(resId)
    }

    abstract fun show()
    abstract fun hide()
    abstract fun setDisplayOptions(options: Int, mask: Int)

    fun setDisplayHomeAsUpEnabled(showHomeAsUp: Boolean) = setDisplayOptions(if (showHomeAsUp) DISPLAY_HOME_AS_UP else 0, DISPLAY_HOME_AS_UP)

    companion object {
        const val DISPLAY_SHOW_HOME = 0x2
        const val DISPLAY_HOME_AS_UP = 0x4
        const val DISPLAY_SHOW_TITLE = 0x8
    }
}

/** The support action bar over a Toolbar: title, up button and the activity's options menu. */
internal class ToolbarActionBar(private val toolbar: Toolbar, private val activity: AppCompatActivity) : ActionBar() {
    private var options = DISPLAY_SHOW_TITLE or DISPLAY_SHOW_HOME
    private var savedTitle: CharSequence? = toolbar.title ?: activity.title
    private var titleSet = false

    init {
        toolbar.title = savedTitle
        toolbar.setNavigationOnClickListener { activity.onSupportHomeClicked() }
        toolbar.setOnMenuItemClickListener { activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, it) }
    }

    override var title: CharSequence?
        get() = savedTitle
        set(value) {
            titleSet = true
            showTitle(value)
        }

    /** The activity's own title shows only until a title is set on the bar. */
    fun setWindowTitle(value: CharSequence?) {
        if (!titleSet) showTitle(value)
    }

    private fun showTitle(value: CharSequence?) {
        savedTitle = value
        if (options and DISPLAY_SHOW_TITLE != 0) toolbar.title = value
    }

    override val isShowing: Boolean get() = toolbar.visibility == View.VISIBLE
    override val displayOptions: Int get() = options
    override val themedContext: Context get() = toolbar.context

    override fun show() { toolbar.visibility = View.VISIBLE }
    override fun hide() { toolbar.visibility = View.GONE }

    override fun setDisplayOptions(options: Int, mask: Int) {
        this.options = (this.options and mask.inv()) or (options and mask)
        toolbar.title = if (this.options and DISPLAY_SHOW_TITLE != 0) savedTitle else null
        toolbar.navigationIcon = if (this.options and DISPLAY_HOME_AS_UP != 0) upIndicator() else null
    }

    private fun upIndicator(): Drawable? {
        val attrs = toolbar.context.obtainStyledAttributes(intArrayOf(android.R.attr.homeAsUpIndicator))
        val drawable = try { attrs.getDrawable(0) } finally { attrs.recycle() }
        return drawable ?: toolbar.context.getDrawable(android.R.drawable.ic_menu_revert)
    }

    /** Fills the toolbar's menu from the activity (and its fragments). */
    fun populateMenu() {
        val menu = toolbar.menu
        menu.clear()
        if (activity.onCreateOptionsMenu(menu)) activity.onPrepareOptionsMenu(menu) else menu.clear()
    }
}

/** The support action bar over the window's own action bar. */
internal class WindowActionBar(private val bar: android.app.ActionBar) : ActionBar() {
    override var title: CharSequence?
        get() = bar.title
        set(value) { bar.title = value }
    override val isShowing: Boolean get() = bar.isShowing
    override val displayOptions: Int get() = bar.displayOptions
    override val themedContext: Context get() = bar.themedContext
    override fun show() = bar.show()
    override fun hide() = bar.hide()
    override fun setDisplayOptions(options: Int, mask: Int) = bar.setDisplayOptions(options, mask)
}
