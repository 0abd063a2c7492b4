/*
 * Supplies the dialog builder that PermissionProcessorImpl fills in for a rationale.
 */
package app.permission

import android.app.Activity
import app.ui.clicks.DbxAlertDialogBuilder

internal interface RationaleDialogBuilder {
  fun build(activity: Activity): DbxAlertDialogBuilder
}
