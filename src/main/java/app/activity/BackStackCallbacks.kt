/*
 * Decides the back-press result from the top fragment back-stack entry: a name with the
 * BACK_STACK_ENTRY_NAME_ prefix is turned into a fragment tag, and that fragment's
 * DebounceGate.isOpen() becomes the result.
 */
package app.activity

import androidx.fragment.app.FragmentManager
import com.dropbox.common.activity.BaseActivity
import app.ui.clicks.DebounceGate

class BackStackCallbacks(private val activity: BaseActivity) : ActivityCallbacks {

    override fun handleBackPressed(): Boolean {
        val fm: FragmentManager = activity.supportFragmentManager
        // With an empty back stack this is -1, and no entry is read.
        val topEntryIndex = fm.backStackEntryCount - 1
        val topEntry = if (topEntryIndex >= 0) {
            fm.getBackStackEntryAt(topEntryIndex)
        } else {
            null
        }
        val topEntryName = topEntry?.name
        // The fragment tag follows the entry name prefix
        val topFragment = if (topEntryName?.startsWith("BACK_STACK_ENTRY_NAME_") == true) {
            // For example, an entry named BACK_STACK_ENTRY_NAME_editor looks up the tag editor.
            fm.findFragmentByTag(checkNotNull(topEntry?.name).substring("BACK_STACK_ENTRY_NAME_".length))
        } else {
            null
        }
        return if (topFragment != null) {
            // Throws IllegalArgumentException for a fragment of another type; after the check it
            // is smart-cast.
            require(topFragment is DebounceGate)
            topFragment.isOpen()
        } else {
            false
        }
    }
}
