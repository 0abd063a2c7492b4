package ui

import android.app.Activity
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a message at the bottom of an activity's content.
 */
object Snackbars {
    @JvmStatic
    fun show(activity: Activity, message: String) {
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show()
    }
}
