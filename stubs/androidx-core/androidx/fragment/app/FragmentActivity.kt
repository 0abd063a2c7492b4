// Stand-in for AndroidX Fragment: FragmentActivity, the ComponentActivity that hosts fragments. Its
// supportFragmentManager follows the activity's own callbacks (create, start, resume, pause, stop,
// destroy), gets back presses while it has a back stack, and gets the options menu and the results
// of activities and permission requests that its fragments started.
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

open class FragmentActivity : ComponentActivity {
    constructor() : super()

    constructor(contentLayoutId: Int) : super() {
        this.contentLayoutId = contentLayoutId
    }

    private var contentLayoutId = 0
    private val fragments by lazy { FragmentManager(this, null) }
    private val fragmentRequests = HashMap<Int, Fragment>()
    private var nextFragmentRequest = 0xE000

    val supportFragmentManager: FragmentManager get() = fragments

    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (!fragments.handleBackPressed()) {
                // Nothing left to pop here: let the next handler (or the activity) take it.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                updateBackCallback()
            }
        }
    }

    private fun updateBackCallback() {
        backCallback.isEnabled = fragments.hasBackStackToPop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, backCallback)
        fragments.addOnBackStackChangedListener { updateBackCallback() }
        if (contentLayoutId != 0) setContentView(contentLayoutId)
        fragments.dispatchState(FragmentManager.CREATED)
    }

    /** Builds FragmentContainerViews (and <fragment> tags) of the activity's layout for its manager. */
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
        fragments.layoutInflaterFactory.onCreateView(parent, name, context, attrs) ?: super.onCreateView(parent, name, context, attrs)

    override fun onStart() {
        super.onStart()
        fragments.noteStateNotSaved()
        fragments.executePendingTransactions()
        if (fragments.curState < FragmentManager.ACTIVITY_CREATED) fragments.dispatchState(FragmentManager.ACTIVITY_CREATED)
        fragments.dispatchState(FragmentManager.STARTED)
        updateBackCallback()
    }

    override fun onResume() {
        super.onResume()
        fragments.noteStateNotSaved()
        fragments.executePendingTransactions()
    }

    override fun onPostResume() {
        super.onPostResume()
        onResumeFragments()
    }

    protected open fun onResumeFragments() {
        fragments.dispatchState(FragmentManager.RESUMED)
    }

    override fun onPause() {
        super.onPause()
        fragments.dispatchState(FragmentManager.STARTED)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This only marks the manager as saved. Nothing goes into outState, and onCreate ignores
        // savedInstanceState for fragments. AndroidX FragmentActivity saves fragment state and
        // restores the fragments when the activity is re-created.
        fragments.saveState()
    }

    override fun onStop() {
        super.onStop()
        fragments.saveState()
        // ACTIVITY_CREATED is at least CREATED, so this dispatch clears isStateSaved again and
        // commits made after onStop pass the state check. In AndroidX, isStateSaved stays true
        // once the activity is stopped.
        fragments.dispatchState(FragmentManager.ACTIVITY_CREATED)
    }

    override fun onDestroy() {
        super.onDestroy()
        fragments.dispatchState(FragmentManager.INITIALIZING)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val show = super.onCreateOptionsMenu(menu)
        return fragments.dispatchCreateOptionsMenu(menu, menuInflater) or show
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val show = super.onPrepareOptionsMenu(menu)
        return fragments.dispatchPrepareOptionsMenu(menu) or show
    }

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
        if (super.onMenuItemSelected(featureId, item)) return true
        // Context menu items (FEATURE_CONTEXT_MENU) never reach fragments here. AndroidX
        // FragmentActivity passes them to its fragments' onContextItemSelected.
        return featureId == android.view.Window.FEATURE_OPTIONS_PANEL && fragments.dispatchOptionsItemSelected(item)
    }

    @Deprecated("Use registerForActivityResult")
    fun startActivityFromFragment(fragment: Fragment, intent: Intent, requestCode: Int, options: Bundle?) {
        if (requestCode == -1) {
            startActivityForResult(intent, -1, options)
            return
        }
        val code = nextFragmentRequest++
        fragmentRequests[code] = fragment
        startActivityForResult(intent, code, options)
        fragmentCodes[code] = requestCode
    }

    internal fun requestPermissionsFromFragment(fragment: Fragment, permissions: Array<String>, requestCode: Int) {
        val code = nextFragmentRequest++
        fragmentRequests[code] = fragment
        fragmentCodes[code] = requestCode
        requestPermissions(permissions, code)
    }

    private val fragmentCodes = HashMap<Int, Int>()

    @Deprecated("Use registerForActivityResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val fragment = fragmentRequests.remove(requestCode)
        if (fragment != null) {
            @Suppress("DEPRECATION")
            fragment.onActivityResult(fragmentCodes.remove(requestCode) ?: requestCode, resultCode, data)
            return
        }
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Use registerForActivityResult")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val fragment = fragmentRequests.remove(requestCode)
        if (fragment != null) {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            fragment.onRequestPermissionsResult(fragmentCodes.remove(requestCode) ?: requestCode, permissions as Array<String>, grantResults)
            return
        }
        @Suppress("DEPRECATION")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
