/*
 * Contract for starting, resuming and routing runtime permission requests. Processors are built
 * from a request plus optional saved state, permission results are offered to them, and an
 * activity's processors can be unregistered.
 */
package app.permission

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.dropbox.common.activity.BaseActivity

internal interface PermissionManager {
  fun requestPermissions(
    activity: FragmentActivity,
    savedInstanceState: Bundle?,
    request: PermissionRequest,
  ): PermissionProcessorImpl

  fun createProcessor(
    activity: Activity,
    savedInstanceState: Bundle?,
    request: PermissionRequest,
  ): PermissionProcessorImpl

  fun resumeRequest(processor: PermissionProcessor)

  fun onRequestPermissionsResult(
    requestCode: Int,
    permissionNames: Array<out String>,
    grantResults: IntArray,
  ): Boolean

  fun unregister(activity: BaseActivity)
}
