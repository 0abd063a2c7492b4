/*
 * Implements the scan analytics callbacks by handing each one, with its argument unchanged, to a
 * single AnalyticsScanListener created from the constructor's arguments. No override here adds
 * logic, filtering or reordering, so the events the listener receives and their order match the
 * calls made on this object. Any state lives in that listener, and the one instance serves every
 * callback this object forwards.
 */
package app.pagesource

import analytics.AnalyticsScanListener
import analytics.ScanEvent
import analytics.ScanEventHandler
import analytics.events.EventTracker

class DelegatingPageSource(
	source: String,
	sessionId: String?,
	private val stringProvider: () -> String,
	private val skeletonAnalyticsLogger: EventTracker,
) : ScanEventHandler {

	/**
	 * Built once when this object is constructed, from the same four values in the same order, so
	 * each DelegatingPageSource gets its own listener rather than sharing one with other
	 * instances.
	 */
	private val delegate = AnalyticsScanListener(source, sessionId, stringProvider, skeletonAnalyticsLogger)

	/**
	 * Each override uses an expression body, so it returns whatever the listener's method returns,
	 * and any exception thrown by the listener reaches the caller.
	 */
	override fun onPreviewTappedDelete() = delegate.onPreviewTappedDelete()

	override fun onCameraStart(event: ScanEvent.CameraStart) = delegate.onCameraStart(event)

	override fun onConfirmCancelAlertNo() = delegate.onConfirmCancelAlertNo()

	/**
	 * The failure cause is forwarded as is; this class neither logs nor rethrows it itself.
	 */
	override fun onSaveFailure(failureCause: Exception) = delegate.onSaveFailure(failureCause)

	override fun onPreviewStarted() = delegate.onPreviewStarted()

	override fun onPreviewStopped() = delegate.onPreviewStopped()

	override fun onPermissionsCameraRollAuthorized() = delegate.onPermissionsCameraRollAuthorized()

	override fun onCancelledDeletedAllImages() = delegate.onCancelledDeletedAllImages()

	/**
	 * The page source value is passed through without this class checking which kind it is.
	 */
	override fun onCapturedPage(pageSource: ScanEventHandler.PageSource) =
		delegate.onCapturedPage(pageSource)

	override fun onEditTappedCancel() = delegate.onEditTappedCancel()

	override fun onPermissionsCameraAuthorized() = delegate.onPermissionsCameraAuthorized()

	override fun onEditTappedRotate() = delegate.onEditTappedRotate()

	/**
	 * The ScreenView event, named collector here, is the same object the caller passed in.
	 */
	override fun onScreenView(collector: ScanEvent.ScreenView) = delegate.onScreenView(collector)

	override fun onCameraRollDone() = delegate.onCameraRollDone()

	override fun onPreviewTappedCancel() = delegate.onPreviewTappedCancel()

	override fun onPermissionsCameraDenied() = delegate.onPermissionsCameraDenied()

	override fun onPreviewTappedRotate() = delegate.onPreviewTappedRotate()

	override fun onTappedSave(collector: ScanEvent.TappedSave) = delegate.onTappedSave(collector)

	override fun onEditTappedDone(event: ScanEvent.EditTappedDone) = delegate.onEditTappedDone(event)

	override fun onScanStart() = delegate.onScanStart()

	override fun onPreviewTappedArrange(event: ScanEvent.PreviewTappedArrange) = delegate.onPreviewTappedArrange(event)

	override fun onSettingsTappedChangeDir() = delegate.onSettingsTappedChangeDir()

	override fun onEditAdjustedEdges() = delegate.onEditAdjustedEdges()

	override fun onPreviewTappedAddPage() = delegate.onPreviewTappedAddPage()

	/**
	 * The success event is handed over unchanged; no fields are read or copied here.
	 */
	override fun onSaveSuccess(event: ScanEvent.SaveSuccess) = delegate.onSaveSuccess(event)

	override fun onCameraRollCancel() = delegate.onCameraRollCancel()

	override fun onPreviewTappedEdit() = delegate.onPreviewTappedEdit()

	override fun onConfirmCancelAlertYes() = delegate.onConfirmCancelAlertYes()

	override fun onCameraTakePhoto(event: ScanEvent.CameraTappedTakePhoto) = delegate.onCameraTakePhoto(event)

	override fun onEditEnhancementTapped(event: ScanEvent.EditTappedEnhancement) = delegate.onEditEnhancementTapped(event)

	override fun onCameraStop() = delegate.onCameraStop()

	override fun onSettingsChangeDirCancel() = delegate.onSettingsChangeDirCancel()

	override fun onCapturedPageNewFirstPage() = delegate.onCapturedPageNewFirstPage()

	override fun onArrangeMovedPage(event: ScanEvent.ArrangeMovedPage) = delegate.onArrangeMovedPage(event)

	override fun onPreviewTappedReplacePage() = delegate.onPreviewTappedReplacePage()

	override fun onSettingsTappedFileType(collector: ScanEvent.SettingsTappedFileType) = delegate.onSettingsTappedFileType(collector)

	override fun onToggleNextTapped() = delegate.onToggleNextTapped()

	override fun onConfirmCancelAlertView() = delegate.onConfirmCancelAlertView()

	override fun onSaveCancel() = delegate.onSaveCancel()

	override fun onSaveImage(event: ScanEvent.SaveImage) = delegate.onSaveImage(event)

	/**
	 * The replacement flag goes straight through; no branching on it happens in this class.
	 */
	override fun onPreviewCapturedPage(wasReplacement: Boolean) = delegate.onPreviewCapturedPage(wasReplacement)

	override fun onPermissionsCameraRollDenied() = delegate.onPermissionsCameraRollDenied()

	/**
	 * A callback not overridden here does not reach the listener, because forwarding is written
	 * out per method rather than generated.
	 */
	override fun onCameraTappedCancel() = delegate.onCameraTappedCancel()
}
