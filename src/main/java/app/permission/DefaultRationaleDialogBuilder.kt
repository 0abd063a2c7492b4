/*
 * Default RationaleDialogBuilder that returns a new DbxAlertDialogBuilder for the given activity
 * on every call.
 */
package app.permission

import android.app.Activity
import app.scope.AppScope
import app.ui.clicks.DbxAlertDialogBuilder
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
internal class DefaultRationaleDialogBuilder constructor() : RationaleDialogBuilder {
  override fun build(activity: Activity): DbxAlertDialogBuilder {
    return DbxAlertDialogBuilder(activity)
  }
}
