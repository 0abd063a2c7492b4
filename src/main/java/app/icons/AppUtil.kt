/*
 * Paints the activity's toolbar, when there is one, and its status bar in one colour resource, and
 * sets the status bar's icons to their light appearance.
 */
package app.icons

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.dropbox.common.android.ui.widgets.DbxToolbar

fun applyStatusBarColor(activity: Activity, dbxToolbar: DbxToolbar?, @ColorRes safeId: Int) {
    // Resolved once so the toolbar and the status bar share the same colour.
    val safeColor = ContextCompat.getColor(activity, safeId)
    dbxToolbar?.setBackgroundColor(safeColor)

    activity.window.apply {
        addFlags(Int.MIN_VALUE)
        statusBarColor = safeColor
        decorView
        WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = false
    }
}
