/*
 * Bundles what to ask for with how to answer. The granted receiver takes no arguments, and the
 * denied receiver gets the deniedForever and policy flags. Construction throws
 * IllegalStateException on an empty permission list.
 */
package app.permission

internal class PermissionRequest(
  val permissions: List<String>,
  val rationale: RationaleDialogSettings?,
  val requestCode: Int,
  private val permissionGrantedReceiver: () -> Unit,
  private val permissionDeniedReceiver: (Boolean, Boolean) -> Unit,
) {
  init {
    check(permissions.isNotEmpty())
  }

  fun notifyResult(deniedForever: Boolean, deniedDueToDevicePolicy: Boolean) {
    permissionDeniedReceiver(deniedForever, deniedDueToDevicePolicy)
  }

  fun notifyGranted() {
    permissionGrantedReceiver()
  }
}
