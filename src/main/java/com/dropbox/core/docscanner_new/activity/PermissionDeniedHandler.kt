/*
 * Called with two denial flags when camera permissions are refused. It logs the camera and
 * camera-roll denial events and shows a snackbar, then marks the capture screen cancelled and
 * finishes it.
 */
package com.dropbox.core.docscanner_new.activity

import com.dropbox.core.docscanner_new.R
import ui.Snackbars

internal class PermissionDeniedHandler(
  private val activity: PageCaptureActivity
) : (Boolean, Boolean) -> Unit {
  override fun invoke(
    deniedPermanently: Boolean,
    deniedByPolicy: Boolean
  ) {
    activity.docScannerAnalyticsLogger.onPermissionsCameraDenied()
    activity.docScannerAnalyticsLogger.onPermissionsCameraRollDenied()
    Snackbars.show(activity,
        if (deniedByPolicy) {
          activity.getString(R.string.docscanner_permissions_denied_by_policy_snackbar_message)
        } else {
          activity.getString(R.string.new_docscanner_permissions_denied_snackbar_message,
              activity.getString(R.string.app_name))
        }
    )
    activity.setCancelledResult()
    activity.finish()
  }
}
