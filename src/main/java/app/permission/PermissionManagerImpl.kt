/*
 * Keeps the app-wide registry of pending permission processors and routes runtime permission
 * results to them. requestPermissions builds a processor, restoring saved state when a Bundle is
 * given. handleRequest then reports granted at once, registers the processor and starts the
 * rationale or request, or reports a denial on resume. onRequestPermissionsResult offers each
 * result to registered processors in insertion order under the lock, and unregister drops the
 * entries tied to an activity.
 */
package app.permission

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import analytics.events.EventSink
import app.devicepolicy.AdminStatus
import app.icons.filterDeniedPermissions
import app.scope.AppScope
import auth3.SafePackageManager
import com.dropbox.common.activity.BaseActivity
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
internal class PermissionManagerImpl constructor(
  private val context: Context,
  private val analyticsLogger: EventSink,
  private val safePackageManager: SafePackageManager,
  private val devicePolicyHelper: AdminStatus,
  private val rationalDialogBuilder: RationaleDialogBuilder,
) : PermissionManager {
  private val lock = Any()
  /**
   * Guarded by lock, each processor with its activity. Insertion order decides which processor sees a
   * result first.
   */
  private val processors = LinkedHashMap<PermissionProcessor, Activity>()

  override fun unregister(context: BaseActivity) {
    synchronized(lock) {
      // Removes every entry whose activity equals the given one, so several processors can be
      // dropped at once.
      processors.values.removeAll { it == context }
    }
  }

  override fun requestPermissions(
    activity: FragmentActivity,
    savedInstanceState: Bundle?,
    request: PermissionRequest,
  ): PermissionProcessorImpl {
    val processor = createProcessor(activity, savedInstanceState, request)
    handleRequest(processor, false)
    return processor
  }

  override fun resumeRequest(processor: PermissionProcessor) {
    // handleRequest needs PermissionProcessorImpl members, so any other PermissionProcessor type
    // throws IllegalStateException.
    if (processor is PermissionProcessorImpl) {
      handleRequest(processor, true)
    } else {
      throw IllegalStateException(
        "${PermissionProcessor::class.simpleName} must be created by " +
          "${PermissionManagerImpl::class.java.simpleName}.buildPermissionProcessor"
      )
    }
  }

  private fun handleRequest(
    permissionProcessor: PermissionProcessorImpl,
    fromActivityResume: Boolean,
  ) {
    val permissions: List<String> = permissionProcessor.permissions
    // A non-empty filterDeniedPermissions result sends the processor down the request path, while
    // an empty one goes straight to notifyGranted.
    val shouldRequest = filterDeniedPermissions(context, permissions).isNotEmpty()
    val permissionRequestWasNeverSent = !permissionProcessor.isRequestSent()
    if (shouldRequest) {
      if (permissionRequestWasNeverSent) {
        synchronized(lock) {
          // Registered before anything is shown, so a result coming back from the system request
          // finds this processor.
          processors[permissionProcessor] = permissionProcessor.activity
        }
        permissionProcessor.showRationaleOrRequest()
      } else {
        // A request that was already sent counts as denied when the activity resumes.
        if (fromActivityResume) {
          permissionProcessor.notifyDenied()
        } else {
          synchronized(lock) {
            // A sent request handled outside resume, for example one rebuilt from saved state with
            // the sent flag set, is registered again so its pending result can still reach it.
            processors[permissionProcessor] = permissionProcessor.activity
          }
        }
      }
    } else {
      permissionProcessor.notifyGranted()
    }
  }

  override fun createProcessor(
    activity: Activity,
    savedInstanceState: Bundle?,
    request: PermissionRequest,
  ): PermissionProcessorImpl {
    val processor =
      PermissionProcessorImpl.Builder(
        activity,
        request,
        analyticsLogger,
        safePackageManager,
        devicePolicyHelper,
        rationalDialogBuilder,
      )
      // Saved state restores the sent flag and the previously asked permission names into the new
      // processor.
      if(savedInstanceState != null) {
        processor.restoreState(savedInstanceState)
      }
    return processor.build()
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ): Boolean {
    synchronized(lock) {
      // Stops at the first processor that claims the result. That request is answered, so its
      // processor leaves the map.
      return processors.keys.firstOrNull {
        it.onRequestPermissionsResult(requestCode, permissions, grantResults)
      }?.let { processors.remove(it) } != null
    }
  }
}
