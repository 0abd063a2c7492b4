/*
 * Bridges activity callbacks to a PermissionManager: permission results are forwarded unchanged,
 * and the activity is unregistered from the manager when it stops.
 */
package app.permission

import app.activity.ActivityCallbacks
import com.dropbox.common.activity.BaseActivity

internal class ActivityPermissionListener(
    private val activity: BaseActivity,
    private val permissionManager: PermissionManager
) : ActivityCallbacks {

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) = permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)

    override fun onStop() = permissionManager.unregister(activity)
}
