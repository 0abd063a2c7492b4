// Stand-in for AndroidX AppCompat: AppCompatActivity, a FragmentActivity with a support action bar
// (a Toolbar set with setSupportActionBar, or the window's bar) whose up button calls
// onSupportNavigateUp and whose menu is the activity's options menu.
package androidx.appcompat.app

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity

open class AppCompatActivity : FragmentActivity {
    constructor() : super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    private var toolbarBar: ToolbarActionBar? = null
    private var windowBar: WindowActionBar? = null
    private val handler = Handler(Looper.getMainLooper())
    private val populate = Runnable { toolbarBar?.populateMenu() }

    open fun setSupportActionBar(toolbar: Toolbar?) {
        toolbarBar = toolbar?.let { ToolbarActionBar(it, this) }
        invalidateOptionsMenu()
    }

    open val supportActionBar: ActionBar?
        get() = toolbarBar ?: actionBar?.let { bar -> windowBar ?: WindowActionBar(bar).also { windowBar = it } }

    override fun invalidateOptionsMenu() {
        if (toolbarBar != null) {
            handler.removeCallbacks(populate)
            handler.post(populate)
        } else {
            super.invalidateOptionsMenu()
        }
    }

    open fun supportInvalidateOptionsMenu() = invalidateOptionsMenu()

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        toolbarBar?.setWindowTitle(title)
    }

    internal fun onSupportHomeClicked() {
        val menu = android.widget.PopupMenu(this, window.decorView).menu
        onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, menu.add(0, android.R.id.home, 0, ""))
    }

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
        if (super.onMenuItemSelected(featureId, item)) return true
        val bar = supportActionBar
        if (item.itemId == android.R.id.home && bar != null && bar.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0) {
            return onSupportNavigateUp()
        }
        return false
    }

    /** Goes to the parent activity named in the manifest; false when there is none. */
    open fun onSupportNavigateUp(): Boolean {
        val upIntent: Intent = parentActivityIntent ?: return false
        navigateUpTo(upIntent)
        return true
    }
}
