package app.pagesource

import analytics.AnalyticsScanListener
import analytics.ScanEvent
import analytics.ScanEventHandler
import analytics.events.EventTracker

/**
 * Forwards every ScanEventHandler callback unchanged to one AnalyticsScanListener. That listener
 * is built from the same source, sessionId, stringProvider and tracker. There is no logic here, so
 * a change in behaviour belongs in the listener.
 */
class DelegatingPageSource(
	source: String,
	sessionId: String?,
	private val stringProvider: () -> String,
	private val skeletonAnalyticsLogger: EventTracker,
) : ScanEventHandler {

	/**
	 * Created once per instance, so every forwarded call reaches the same listener and shares its
	 * state.
	 */
	private val delegate = AnalyticsScanListener(source, sessionId, stringProvider, skeletonAnalyticsLogger)

	override fun onSessionStart() = delegate.onSessionStart()

	/**
	 * Nullable events are passed through exactly as received, including null. Nothing is filtered
	 * or defaulted at this layer.
	 */
	override fun onCropApplied(event: ScanEvent.CameraStart) = delegate.onCropApplied(event)

	override fun onScanCancelled() = delegate.onScanCancelled()

	override fun onScanFailed(failureCause: Exception) = delegate.onScanFailed(failureCause)

	override fun onPreviewStarted() = delegate.onPreviewStarted()

	override fun onPreviewStopped() = delegate.onPreviewStopped()

	override fun onShutterPressed() = delegate.onShutterPressed()

	override fun onRetakeClicked() = delegate.onRetakeClicked()

	override fun onPageSourceSelected(pageSource: ScanEventHandler.PageSource) =
		delegate.onPageSourceSelected(pageSource)

	override fun onDocumentCreated() = delegate.onDocumentCreated()

	override fun onDocumentSaved() = delegate.onDocumentSaved()

	override fun onDocumentShared() = delegate.onDocumentShared()

	override fun onScanCollected(collector: ScanEvent.ScreenView) = delegate.onScanCollected(collector)

	override fun onImportStarted() = delegate.onImportStarted()

	override fun onPageAdded() = delegate.onPageAdded()

	override fun onPageDeleted() = delegate.onPageDeleted()

	override fun onPageReordered() = delegate.onPageReordered()

	override fun onExportCompleted(collector: ScanEvent.TappedSave) = delegate.onExportCompleted(collector)

	override fun onFilterApplied(event: ScanEvent.EditTappedDone) = delegate.onFilterApplied(event)

	override fun onSessionEnd() = delegate.onSessionEnd()

	override fun onPageDetected(event: ScanEvent.PreviewTappedArrange) = delegate.onPageDetected(event)

	override fun onPageReplaced() = delegate.onPageReplaced()

	override fun onDocumentOpened() = delegate.onDocumentOpened()

	override fun onDocumentClosed() = delegate.onDocumentClosed()

	override fun onProcessingTimed(event: ScanEvent.SaveSuccess) = delegate.onProcessingTimed(event)

	override fun onCameraOpened() = delegate.onCameraOpened()

	override fun onEdgeDetected() = delegate.onEdgeDetected()

	override fun onCorrectionApplied() = delegate.onCorrectionApplied()

	override fun onCaptureFinished(event: ScanEvent.CameraTappedTakePhoto) = delegate.onCaptureFinished(event)

	override fun onCropFinished(event: ScanEvent.EditTappedEnhancement) = delegate.onCropFinished(event)

	override fun onUploadStarted() = delegate.onUploadStarted()

	override fun onUploadFinished() = delegate.onUploadFinished()

	override fun onShareStarted() = delegate.onShareStarted()

	override fun onRotationChanged(event: ScanEvent.ArrangeMovedPage) = delegate.onRotationChanged(event)

	override fun onSaveStarted() = delegate.onSaveStarted()

	override fun onExportStarted(collector: ScanEvent.SettingsTappedFileType) = delegate.onExportStarted(collector)

	override fun onOcrStarted() = delegate.onOcrStarted()

	override fun onOcrFinished() = delegate.onOcrFinished()

	override fun onTextRecognized() = delegate.onTextRecognized()

	override fun onScanResultReady(event: ScanEvent.SaveImage) = delegate.onScanResultReady(event)

	override fun onFlashToggled(enabled: Boolean) = delegate.onFlashToggled(enabled)

	override fun onSettingsOpened() = delegate.onSettingsOpened()

	override fun onHelpOpened() = delegate.onHelpOpened()
}
