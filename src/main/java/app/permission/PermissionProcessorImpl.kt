/*
 * Drives one runtime permission request for one activity, from an optional rationale dialog to the
 * system prompt and the final outcome. showRationaleOrRequest either shows the dialog, whose
 * buttons go to the companion handlers, or calls requestPermissions directly. requestPermissions
 * records the asked names and marks the request as sent. onRequestPermissionsResult claims only
 * results matching the request code and recorded names, then logs and reports through the
 * PermissionRequest callbacks. Builder carries the sent flag and asked names across a saved
 * Bundle.
 */
package app.permission

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import analytics.events.AnalyticsEvent
import analytics.events.EventSink
import androidx.core.app.ActivityCompat
import app.devicepolicy.AdminStatus
import app.icons.filterDeniedPermissions
import threading.ThreadUtils
import auth3.SafePackageManager

internal class PermissionProcessorImpl constructor(
  val activity: Activity,
  private val request: PermissionRequest,
  private val analyticsLogger: EventSink,
  private val safePackageManager: SafePackageManager,
  private val devicePolicyHelper: AdminStatus,
  private val rationaleDialogBuilder: RationaleDialogBuilder,
) : PermissionProcessor {
  val permissions: List<String> = request.permissions
  /**
   * requestPermissions throws if this is already set, and a result that matches throws if it is
   * not.
   */
  private var requestSent: Boolean = false
  /**
   * Holds the names actually passed to the system prompt, which results are matched against. It is
   * cleared and refilled on each request.
   */
  private val missingPermissions: MutableList<String> = mutableListOf()

  fun isRequestSent(): Boolean {
    return requestSent
  }

  fun showRationaleOrRequest() {
    val rationale = request.rationale
    if (rationale != null && shouldShowRationale()) {
      val builder =
        rationaleDialogBuilder
          .build(activity)
          .setTitle(rationale.title)
          .setMessage(rationale.message)
          .setPositiveButton(rationale.positiveButton) { _, which ->
            onSettingsAccepted(this@PermissionProcessorImpl)
          }.setNegativeButton(rationale.negativeButton) { _, which ->
            onSettingsDenied(this@PermissionProcessorImpl)
          }.setOnCancelListener() {
            onSettingsCancelled(this@PermissionProcessorImpl)
          }
      // The neutral button is added only when a dont-ask-again label is given, and it reports
      // deniedForever as true.
      if (rationale.dontAskAgainButton != null) {
        builder.setNeutralButton(rationale.dontAskAgainButton) { _, which ->
          onSettingsDontAskAgain(this@PermissionProcessorImpl)
        }
      }
      builder.show()
      val event = AnalyticsEvent.forEvent("runtime.permissions.settings.shown")
      event.addPermissions(ArrayList(permissions))
      analyticsLogger.setListener(event)
    } else {
      requestPermissions()
    }
  }

  private fun requestPermissions() {
    check(ThreadUtils.isMainThread())
    check(!requestSent) { "Request should not have been sent already" }
    // Recomputed on each call rather than taken from permissions, so only the names
    // filterDeniedPermissions returns are asked for and later matched.
    val missingPermissions: List<String> = filterDeniedPermissions(activity, this.permissions)

    this.missingPermissions.clear()
    this.missingPermissions.addAll(missingPermissions)
    if (this.missingPermissions.isNotEmpty()) {
      ActivityCompat.requestPermissions(
        activity,
        this.missingPermissions.toTypedArray(),
        request.requestCode,
      )
    } else {
      // With nothing to ask, granted is reported immediately, yet the request is still logged and
      // marked as sent below.
      notifyGranted()
    }

    val event = AnalyticsEvent.forEvent("runtime.permissions.requested")
    event.addPermissions(ArrayList(this.missingPermissions))
    analyticsLogger.setListener(event)
    requestSent = true
  }

  private fun shouldShowRationale(): Boolean {
    // True only when at least one permission wants a rationale and noAdminHasPolicy holds, so an
    // admin policy suppresses the dialog.
    return (permissions.any {
      ActivityCompat.shouldShowRequestPermissionRationale(
        activity,
        it,
      )
    } && devicePolicyHelper.noAdminHasPolicy())
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ): Boolean {
    // A different request code belongs to another processor, and returning false lets the manager
    // try the next one.
    if (requestCode != request.requestCode) {
      return false
    }
    // Only handle results for exactly the permissions this processor asked for.
    if (permissions.size != missingPermissions.size ||
      !permissions.all { missingPermissions.contains(it) }
    ) {
      // For example, after asking for [CAMERA, RECORD_AUDIO], the names [RECORD_AUDIO, CAMERA]
      // pass, while [CAMERA] alone is rejected.
      return false
    }
    check(ThreadUtils.isMainThread())
    check(requestSent) { "Request should have been sent" }

    // An empty or short grantResults counts as not granted. For example, asking for two
    // permissions and getting [] fails the size check.
    val allPermissionsGranted =
      grantResults.size == missingPermissions.size && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
    // On denial, deniedForever is the negation of shouldShowRationale, so it is also true whenever
    // an admin has a policy.
    if (allPermissionsGranted) {
      val event = AnalyticsEvent.forEvent("runtime.permissions.request.granted")
      event.addPermissions(ArrayList(missingPermissions))
      analyticsLogger.setListener(event)
      request.notifyGranted()
    } else {
      // Denied, possibly denied forever
      val deniedForever = !shouldShowRationale()
      // Policy denial is false when nothing was asked and true whenever any admin has a policy.
      // Otherwise it is true if the package manager reports any asked permission as denied by
      // policy, and a NameNotFoundException counts as false.
      val deniedDueToDevicePolicy = if (missingPermissions.isEmpty()) {
        false
      } else if (devicePolicyHelper.anyAdminHasPolicy()) {
        true
      } else {
        try {
          missingPermissions.any {
            safePackageManager.isPermissionDeniedByPolicy(it, activity.packageName)
          }
        } catch (e: SafePackageManager.NameNotFoundException) {
          false
        }
      }
      val event = AnalyticsEvent.forEvent("runtime.permissions.request.denied")
      event.addPermissions(ArrayList(missingPermissions))
      event.addBoolean("denied_forever", deniedForever)
      event.addBoolean("denied_by_policy", deniedDueToDevicePolicy)
      analyticsLogger.setListener(event)
      request.notifyResult(deniedForever, deniedDueToDevicePolicy)
    }

    // Returned for both granted and denied outcomes, so the manager removes this processor once it
    // has claimed a result.
    return true
  }

  fun notifyDenied() {
    request.notifyResult(false, false)
  }

  fun notifyGranted() {
    request.notifyGranted()
  }

  /**
   * Dialog button handlers. Each logs an event with all requested permissions; only
   * onSettingsAccepted goes on to the system request, and the others report a denial directly.
   */
  companion object {
    @JvmStatic
    fun onSettingsAccepted(processor: PermissionProcessorImpl) {
      val event = AnalyticsEvent.forEvent("runtime.permissions.settings.accepted")
      event.addPermissions(ArrayList(processor.permissions))
      processor.analyticsLogger.setListener(event)
      processor.requestPermissions()
    }

    @JvmStatic
    fun onSettingsDenied(processor: PermissionProcessorImpl) {
      val event = AnalyticsEvent.forEvent("runtime.permissions.settings.denied")
      event.addPermissions(ArrayList(processor.permissions))
      processor.analyticsLogger.setListener(event)
      processor.request.notifyResult(false, false)
    }

    @JvmStatic
    fun onSettingsDontAskAgain(processor: PermissionProcessorImpl) {
      val event = AnalyticsEvent.forEvent("runtime.permissions.settings.dont_ask_again")
      event.addPermissions(ArrayList(processor.permissions))
      processor.analyticsLogger.setListener(event)
      processor.request.notifyResult(true, false)
    }

    @JvmStatic
    fun onSettingsCancelled(processor: PermissionProcessorImpl) {
      // Cancelling logs the same event name as the negative button and reports the same result.
      val event = AnalyticsEvent.forEvent("runtime.permissions.settings.denied")
      event.addPermissions(ArrayList(processor.permissions))
      processor.analyticsLogger.setListener(event)
      processor.request.notifyResult(false, false)
    }
  }

  internal class Builder(
    private val activity: Activity,
    private val request: PermissionRequest,
    private val analyticsLogger: EventSink,
    private val safePackageManager: SafePackageManager,
    private val devicePolicyHelper: AdminStatus,
    private val rationalDialogBuilder: RationaleDialogBuilder,
  ) {
    private var requestSent = false
    private var permissions: Array<String>? = null

    fun build(): PermissionProcessorImpl {
      val processor =
        PermissionProcessorImpl(
          activity,
          request,
          analyticsLogger,
          safePackageManager,
          devicePolicyHelper,
          rationalDialogBuilder,
        )
      // Writes the private fields directly, so a processor restored with the sent flag skips a
      // second request and can still accept its pending result.
      processor.requestSent = requestSent
      processor.missingPermissions.clear()
      processor.missingPermissions.addAll(permissions?.toList() ?: emptyList())
      return processor
    }

    fun restoreState(bundle: Bundle) {
      // A missing flag reads as false and missing names as null, which build turns into an empty
      // list.
      requestSent = bundle.getBoolean("HAS_REQUEST_BEEN_SENT")
      permissions = bundle.getStringArray("REQUESTED_PERMISSIONS_NAMES")
    }
  }
}
