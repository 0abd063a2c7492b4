/*
 * Every hook has an empty default, so implementers override only the events they care about; both
 * Boolean hooks return false unless overridden.
 */
package app.activity

import android.content.Intent
import android.view.MenuItem

/**
 * The interface to listen to activity life cycle events.
 */
interface ActivityCallbacks {
    fun handleBackPressed(): Boolean = false
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
    /**
     * The default ignores the results entirely and reports false.
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ): Boolean {
        return false
    }
    fun onActivityCreated() {}
    fun onStart() {}
    fun onStop() {}
    fun onResume() {}
    fun onPause() {}
    fun onDestroy() {}
    fun onOptionsItemSelected(item: MenuItem) : Unit {

    }
}
