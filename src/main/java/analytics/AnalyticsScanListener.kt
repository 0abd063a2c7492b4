/*
 * Turns each scanner callback from ScanEventHandler into one analytics event object and hands it
 * to logEvent. Each handler builds its event, copies or translates fields from the callback's
 * payload, stamps the shared fields from scanIdProvider, sessionId and source, and then logs it.
 * The translations are formats and filters to short strings, zero-based page indexes to one-based
 * numbers, start ticks to elapsed milliseconds, and quadrilaterals to bracketed text. The
 * constructor values are the only state the handlers share, and scanIdProvider is called again for
 * every event. Handlers that require a payload field or a known format throw before logEvent runs,
 * so nothing is logged in those cases.
 */
package analytics

import analytics.events.EventSink
import analytics.events.EventBase
import analytics.events.EventTracker

import app.analytics.events.ImageSourceType
import app.analytics.events.ScanArrangeMovedPageEvent
import app.analytics.events.ScanCameraRollCancelEvent
import app.analytics.events.ScanCameraRollDoneEvent
import app.analytics.events.ScanCameraStartEvent
import app.analytics.events.ScanCameraStopEvent
import app.analytics.events.ScanCameraTakePhotoEvent
import app.analytics.events.ScanCameraTappedCancelEvent
import app.analytics.events.ScanCancelledDeletedAllImagesEvent
import app.analytics.events.ScanCapturedPageEvent
import app.analytics.events.ScanCapturedPageNewFirstPageEvent
import app.analytics.events.ScanConfirmCancelAlertNoEvent
import app.analytics.events.ScanConfirmCancelAlertViewEvent
import app.analytics.events.ScanConfirmCancelAlertYesEvent
import app.analytics.events.ScanEditAdjustedEdgesEvent
import app.analytics.events.ScanEditEnhancementTapped
import app.analytics.events.ScanEditTappedCancelEvent
import app.analytics.events.ScanEditTappedDoneEvent
import app.analytics.events.ScanEditTappedRotate
import app.analytics.events.ScanPermissionsCameraAuthorized
import app.analytics.events.ScanPermissionsCameraDenied
import app.analytics.events.ScanPermissionsCameraRollAuthorized
import app.analytics.events.ScanPermissionsCameraRollDenied
import app.analytics.events.ScanPreviewAddPageCancelled
import app.analytics.events.ScanPreviewCapturedPage
import app.analytics.events.ScanPreviewReplacePageCancelled
import app.analytics.events.ScanPreviewTappedAddPage
import app.analytics.events.ScanPreviewTappedArrange
import app.analytics.events.ScanPreviewTappedCancel
import app.analytics.events.ScanPreviewTappedDelete
import app.analytics.events.ScanPreviewTappedEdit
import app.analytics.events.ScanPreviewTappedReplacePage
import app.analytics.events.ScanPreviewTappedRotate
import app.analytics.events.ScanSaveCancel
import app.analytics.events.ScanSaveFailure
import app.analytics.events.ScanSaveImage
import app.analytics.events.ScanSaveSuccess
import app.analytics.events.ScanScreenView
import app.analytics.events.ScanSettingsChangeDirCancel
import app.analytics.events.ScanSettingsTappedChangeDir
import app.analytics.events.ScanSettingsTappedFileType
import app.analytics.events.ScanStart
import app.analytics.events.ScanTappedSave
import app.analytics.events.ScanToggleNextTapped

import app.docgen.ExportFormat

import com.dropbox.core.docscanner_new.DetectorType
import com.dropbox.core.docscanner_new.FilterType
import com.dropbox.core.docscanner_new.Quadrilateral

import java.time.Duration
import java.time.Instant
import java.util.Locale

/**
 * Implementation of [ScanEventHandler] that logs each callback as an analytics event.
 */
public class AnalyticsScanListener(
  private val source: String,
  private val sessionId: String?,
  private val scanIdProvider: () -> String,
  private val eventLogger: EventTracker? = null,
) : ScanEventHandler {
  private val analyticsLogger: EventSink? = null

  override fun onPreviewTappedDelete() {
    val scanStart = ScanPreviewTappedDelete()
    // scanIdProvider is invoked here, not at construction, so each event gets whatever the
    // provider returns at the moment it is logged; every handler below follows the same pattern.
    scanStart.setConnectivity(scanIdProvider.invoke())
    scanStart.setSessionId(sessionId)
    scanStart.setSource(source)

    logEvent(scanStart)
  }

  /**
   * Camera and preview dimensions are copied exactly as the payload reports them, with no scaling
   * or rounding.
   */
  override fun onCameraStart(cameraStartCollector: ScanEvent.CameraStart) {
    val scanEvent = ScanCameraStartEvent()
    scanEvent.setCameraWidth(cameraStartCollector.cameraWidth)
    scanEvent.setCameraHeight(cameraStartCollector.cameraHeight)
    scanEvent.setPreviewWidth(cameraStartCollector.previewWidth)
    scanEvent.setPreviewHeight(cameraStartCollector.previewHeight)
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onConfirmCancelAlertNo() {
    val scanEvent = ScanConfirmCancelAlertNoEvent()
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onSaveFailure(failureCause: java.lang.Exception) {
    val saveFailure = ScanSaveFailure()
    saveFailure.setConnectivity(scanIdProvider.invoke())
    saveFailure.setSessionId(sessionId)
    saveFailure.setSource(source)
    // setLoggingVersion is called only by the save-related handlers in this class: failure,
    // success, cancel and tapped save.
    saveFailure.setLoggingVersion()

    val failureNotNull = failureCause
    // Both the exception and its cause are logged as text, and Kotlin's toString on a null cause
    // yields "null". For example, IOException("disk full") with no cause logs
    // "java.io.IOException: disk full" and "null" instead of throwing.
    saveFailure.setFailure(failureNotNull.toString())
    saveFailure.setFailureCause(failureNotNull.cause.toString())

    logEvent(saveFailure)
  }

  override fun onPreviewStarted() {
    val scanEvent = ScanPreviewAddPageCancelled()
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onPreviewStopped() {
    val scanEvent = ScanPreviewReplacePageCancelled()
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onPermissionsCameraRollAuthorized() {
    val scanEvent = ScanPermissionsCameraRollAuthorized()
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onCancelledDeletedAllImages() {
    val scanEvent = ScanCancelledDeletedAllImagesEvent()
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  /**
   * Because the when is used as an expression over an enum, it must cover every PageSource
   * constant, so adding a constant breaks compilation until it is mapped here.
   */
  override fun onCapturedPage(pageSource: ScanEventHandler.PageSource) {
    val imageSourceType =
      when (pageSource) {
        ScanEventHandler.PageSource.GALLERY -> ImageSourceType.GALLERY
        ScanEventHandler.PageSource.CAMERA -> ImageSourceType.CAMERA
      }

    val scanEvent = ScanCapturedPageEvent()
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)
    scanEvent.setPageSource(imageSourceType)

    logEvent(scanEvent)
  }

  override fun onEditTappedCancel() {
    val scanEvent = ScanEditTappedCancelEvent()
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onPermissionsCameraAuthorized() {
    val scanEvent = ScanPermissionsCameraAuthorized()
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onEditTappedRotate() {
    val scanEvent = ScanEditTappedRotate()
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onScreenView(collector: ScanEvent.ScreenView) {
    val scanEvent = ScanScreenView()
    // The screen name is copied unchanged from the payload; no validation is done on it.
    scanEvent.setScreen(collector.screenName)
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onCameraRollDone() {
    val scanEvent = ScanCameraRollDoneEvent()
    scanEvent.setNumSelected()
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onPreviewTappedCancel() {
    val scanEvent = ScanPreviewTappedCancel()
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onPermissionsCameraDenied() {
    val scanEvent = ScanPermissionsCameraDenied()
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onPreviewTappedRotate() {
    val scanEvent = ScanPreviewTappedRotate()
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onTappedSave(collector: ScanEvent.TappedSave) {
    val scanEvent = ScanTappedSave()
    scanEvent.setChangedDir(collector.directoryChanged)
    scanEvent.setFilenameChanged(collector.filenameChanged)
    scanEvent.setDeleteOriginalsFalse()
    val exportFormat = collector.documentFormat
    // The export format becomes a lowercase string such as "pdf". Any format other than PNG, JPEG
    // or PDF makes error() throw IllegalStateException, so the event is never logged and the
    // exception reaches the caller.
    scanEvent.setFileType(
      when (exportFormat) {
        ExportFormat.PNG -> "png"
        ExportFormat.JPEG -> "jpeg"
        ExportFormat.PDF -> "pdf"
        else -> error("Unknown document format.")
      },
    )
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)
    scanEvent.setLoggingVersion()

    logEvent(scanEvent)
  }

  override fun onEditTappedDone(editTappedDoneCollector: ScanEvent.EditTappedDone) {
    val scanEvent = ScanEditTappedDoneEvent()
    scanEvent.setAdjustedEdges(editTappedDoneCollector.rectifiedFrameChanged)
    scanEvent.setAdjustedEnhancement(editTappedDoneCollector.enhancementChanged)
    // requireNotNull throws IllegalArgumentException when the payload has no enhancement, so this
    // callback needs an enhancement set before it is sent.
    val enhancement = requireNotNull(editTappedDoneCollector.enhancement)
    // Only three filters produce a string: BLACK_AND_WHITE gives "bw", ORIGINAL gives "none" and
    // WHITEBOARD gives "color". Any other filter type leaves the enhancement type unset instead of
    // failing.
    when (enhancement.filterType) {
      FilterType.BLACK_AND_WHITE -> scanEvent.setEnhancementType("bw")
      FilterType.ORIGINAL -> scanEvent.setEnhancementType("none")
      FilterType.WHITEBOARD -> scanEvent.setEnhancementType("color")
      else -> {}
    }

    scanEvent.setRotated(editTappedDoneCollector.tappedRotate)
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onScanStart() {
    val scanEvent = ScanStart()
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onPreviewTappedArrange(frameArrangeCollector: ScanEvent.PreviewTappedArrange) {
    val scanEvent = ScanPreviewTappedArrange()
    // The page count is copied as given; no check is made that it is positive.
    scanEvent.setNumPages(frameArrangeCollector.pagesCount)
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onSettingsTappedChangeDir() {
    val scanEvent = ScanSettingsTappedChangeDir()
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onEditAdjustedEdges() {
    val scanEvent = ScanEditAdjustedEdgesEvent()
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onPreviewTappedAddPage() {
    val scanEvent = ScanPreviewTappedAddPage()
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onSaveSuccess(saveSuccessCollector: ScanEvent.SaveSuccess) {
    val saveSuccess = ScanSaveSuccess()
    saveSuccess.setNumPages(saveSuccessCollector.pagesCount)
    saveSuccess.setConnectivity(scanIdProvider.invoke())
    saveSuccess.setSessionId(sessionId)
    saveSuccess.setSource(source)
    saveSuccess.setLoggingVersion()

    // A null start tick leaves the duration field unset instead of failing.
    val saveStartTick = saveSuccessCollector.saveStartTick
    if (saveStartTick != null) {
      // The duration runs from the start tick to the current instant, truncated to whole
      // milliseconds and then widened to Double. A save that started 1.5 seconds ago logs 1500.0.
      saveSuccess.setTimeToCompleteMs(
        Duration.between(saveStartTick, Instant.now()).toMillis().toDouble(),
      )
    }

    logEvent(saveSuccess)
  }

  override fun onCameraRollCancel() {
    val scanEvent = ScanCameraRollCancelEvent()
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onPreviewTappedEdit() {
    val scanEvent = ScanPreviewTappedEdit()
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onConfirmCancelAlertYes() {
    val scanEvent = ScanConfirmCancelAlertYesEvent()
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onCameraTakePhoto(
    cameraTappedTakePhotoCollector: ScanEvent.CameraTappedTakePhoto,
  ) {
    val scanEvent = ScanCameraTakePhotoEvent()
    scanEvent.setAutoMode(cameraTappedTakePhotoCollector.autoModeTriggered)
    scanEvent.setFoundQuad(cameraTappedTakePhotoCollector.rectifiedFrameFound)
    scanEvent.setTappedToFocus()
    scanEvent.setFlashEnabled(cameraTappedTakePhotoCollector.flashEnabled)
    scanEvent.setTorchEnabled(cameraTappedTakePhotoCollector.torchEnabled)

    // As with saving, the time in camera is measured up to Instant.now() at logging time, so a
    // delay in calling this handler adds to the value; a null tick omits the field.
    val startTick = cameraTappedTakePhotoCollector.startTick
    if (startTick != null) {
      scanEvent.setTimeInCameraMs(
        Duration.between(startTick, Instant.now()).toMillis().toDouble(),
      )
    }

    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  /**
   * This uses the same filter-to-string mapping and null rule as onEditTappedDone.
   */
  override fun onEditEnhancementTapped(editTappedEnhancement: ScanEvent.EditTappedEnhancement) {
    val scanEvent = ScanEditEnhancementTapped()
    val value = requireNotNull(editTappedEnhancement.enhancement)
    when (value.filterType) {
      FilterType.BLACK_AND_WHITE -> scanEvent.setEnhancementType("bw")
      FilterType.ORIGINAL -> scanEvent.setEnhancementType("none")
      FilterType.WHITEBOARD -> scanEvent.setEnhancementType("color")
      else -> {}
    }

    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onCameraStop() {
    val scanEvent = ScanCameraStopEvent()
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onSettingsChangeDirCancel() {
    val scanEvent = ScanSettingsChangeDirCancel()
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onCapturedPageNewFirstPage() {
    val scanEvent = ScanCapturedPageNewFirstPageEvent()
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onArrangeMovedPage(arrangeMovedPageCollector: ScanEvent.ArrangeMovedPage) {
    val scanEvent = ScanArrangeMovedPageEvent()
    scanEvent.setNumPages(arrangeMovedPageCollector.pagesCount)
    // Page positions arrive zero-based and are logged one-based. Moving the first page to the
    // third position (indexes 0 and 2) logs from 1 and to 3.
    scanEvent.setFromPageNum(arrangeMovedPageCollector.fromPageIndex + 1)

    scanEvent.setToPageNum(arrangeMovedPageCollector.toPageIndex + 1)
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onPreviewTappedReplacePage() {
    val scanEvent = ScanPreviewTappedReplacePage()
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onSettingsTappedFileType(
    collector: ScanEvent.SettingsTappedFileType,
  ) {
    val scanEvent = ScanSettingsTappedFileType()
    val exportFormat = collector.documentFormat
    // This mapping and its error branch match onTappedSave, so a new ExportFormat has to be added
    // in both places or both handlers throw for it.
    scanEvent.setFileType(
      when (exportFormat) {
        ExportFormat.PNG -> "png"
        ExportFormat.JPEG -> "jpeg"
        ExportFormat.PDF -> "pdf"
        else -> error("Unknown document format.")
      },
    )
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onToggleNextTapped() {
    val scanEvent = ScanToggleNextTapped()
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onConfirmCancelAlertView() {
    val scanEvent = ScanConfirmCancelAlertViewEvent()
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onSaveCancel() {
    val scanEvent = ScanSaveCancel()
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)
    scanEvent.setLoggingVersion()

    logEvent(scanEvent)
  }

  override fun onSaveImage(saveImageCollector: ScanEvent.SaveImage) {
    val scanEvent = ScanSaveImage()
    // The orientation is required; a null value throws IllegalArgumentException before any field
    // is set.
    val quadOrientationCcw =
      requireNotNull(saveImageCollector.orientation)

    // The logged rotation is 360 minus the orientation's rotation, reduced modulo 360. A rotation
    // of 90 logs 270, 270 logs 90, and 0 logs 0 because 360 % 360 is 0.
    scanEvent.setRotationDegsCcw((360 - quadOrientationCcw.rotation) % 360)
    val enhancement = requireNotNull(saveImageCollector.enhancement)
    when (enhancement.filterType) {
      FilterType.BLACK_AND_WHITE -> scanEvent.setEnhancementType("bw")
      FilterType.ORIGINAL -> scanEvent.setEnhancementType("none")
      FilterType.WHITEBOARD -> scanEvent.setEnhancementType("color")
      else -> {}
    }

    // Each detector type's rectified frame fills its own quad field. formatCorners returns null
    // for a missing frame, and the let then skips the setter, so absent detectors leave their
    // fields unset.
    formatCorners(saveImageCollector.getRectifiedFrame(DetectorType.REGRESSOR))
      ?.let { scanEvent.setStillQuad(it) }
    formatCorners(saveImageCollector.getRectifiedFrame(DetectorType.FOREST))
      ?.let { scanEvent.setLiveQuad(it) }
    formatCorners(saveImageCollector.getRectifiedFrame(DetectorType.FOREST_STREAMING))
      ?.let { scanEvent.setLiveHybridQuad(it) }
    // The frame requested with no detector type fills the manual quad field.
    formatCorners(saveImageCollector.getRectifiedFrame(null))?.let { scanEvent.setManualQuad(it) }
    scanEvent.setFileRevStatus()
    // The original size is written as "{width, height}" with Locale.US, so a 1920 by 1080 image
    // logs "{1920, 1080}".
    scanEvent.setOriginalImageSize(
      String.format(
        Locale.US,
        "{%s, %s}",
        saveImageCollector.originalWidth,
        saveImageCollector.originalHeight,
      ),
    )
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onPreviewCapturedPage(wasReplacement: Boolean) {
    val scanEvent = ScanPreviewCapturedPage()
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)
    // Whether the capture replaced an existing page is copied unchanged from the caller.
    scanEvent.setWasReplacement(wasReplacement)

    logEvent(scanEvent)
  }

  override fun onPermissionsCameraRollDenied() {
    val scanEvent = ScanPermissionsCameraRollDenied()
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  override fun onCameraTappedCancel() {
    val scanEvent = ScanCameraTappedCancelEvent()
    scanEvent.setConnectivity(scanIdProvider.invoke())
    scanEvent.setSessionId(sessionId)
    scanEvent.setSource(source)

    logEvent(scanEvent)
  }

  /**
   * Sends the finished event to every destination that is present, after checking that at least
   * one exists.
   */
  private fun logEvent(event: EventBase) {
    val sink = analyticsLogger
    val tracker = eventLogger
    // error() throws IllegalStateException when both destinations are null. A listener built
    // without an eventLogger therefore fails on its first callback.
    if (sink == null && tracker == null) error("Must assign an analytics logger")

    // The sink receives the event through writeTo before the tracker receives it through logTo;
    // when both are present the event goes to each.
    sink?.also(event::writeTo)
    tracker?.also(event::logTo)
  }

  public companion object {
    /**
     * Formats the four corners in index order 0 to 3 as "{x, y}" pairs inside square brackets,
     * with each coordinate printed through %s. Locale.US fixes the formatting regardless of the
     * device locale. A null quad returns null, which callers use to skip the matching setter.
     */
    private fun formatCorners(quad: Quadrilateral?): String? {
      return quad?.let { q ->
        String.format(
          Locale.US,
          "[{%s, %s}, {%s, %s}, {%s, %s}, {%s, %s}]",
          q.getCorner(0).x,
          q.getCorner(0).y,
          q.getCorner(1).x,
          q.getCorner(1).y,
          q.getCorner(2).x,
          q.getCorner(2).y,
          q.getCorner(3).x,
          q.getCorner(3).y,
        )
      }
    }
  }
}
