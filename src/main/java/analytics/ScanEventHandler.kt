package analytics

/**
 * Callbacks for document scanner analytics events.
 */
public interface ScanEventHandler {
  /**
   * Each callback maps to exactly one analytics event in AnalyticsScanListener. Callbacks that
   * take a collector read their extra fields from it; the others log only the common session
   * fields.
   */
  public fun onSessionStart()
  public fun onCropApplied(cameraStartCollector: ScanEvent.CameraStart)
  public fun onScanCancelled()
  /**
   * AnalyticsScanListener logs both this exception's text and its cause's text.
   */
  public fun onScanFailed(failureCause: java.lang.Exception)
  public fun onPreviewStarted()
  public fun onPreviewStopped()
  public fun onShutterPressed()
  public fun onRetakeClicked()
  public fun onPageSourceSelected(pageSource: PageSource)
  public fun onDocumentCreated()
  public fun onDocumentSaved()
  public fun onDocumentShared()
  public fun onScanCollected(collector: ScanEvent.ScreenView)
  public fun onImportStarted()
  public fun onPageAdded()
  public fun onPageDeleted()
  public fun onPageReordered()
  public fun onExportCompleted(collector: ScanEvent.TappedSave)
  public fun onFilterApplied(editTappedDoneCollector: ScanEvent.EditTappedDone)
  public fun onSessionEnd()
  public fun onPageDetected(frameArrangeCollector: ScanEvent.PreviewTappedArrange)
  public fun onPageReplaced()
  public fun onDocumentOpened()
  public fun onDocumentClosed()
  public fun onProcessingTimed(saveSuccessCollector: ScanEvent.SaveSuccess)
  public fun onCameraOpened()
  public fun onEdgeDetected()
  public fun onCorrectionApplied()
  public fun onCaptureFinished(cameraTappedTakePhotoCollector: ScanEvent.CameraTappedTakePhoto)
  public fun onCropFinished(editTappedEnhancement: ScanEvent.EditTappedEnhancement)
  public fun onUploadStarted()
  public fun onUploadFinished()
  public fun onShareStarted()
  public fun onRotationChanged(arrangeMovedPageCollector: ScanEvent.ArrangeMovedPage)
  public fun onSaveStarted()
  public fun onExportStarted(collector: ScanEvent.SettingsTappedFileType)
  public fun onOcrStarted()
  public fun onOcrFinished()
  public fun onTextRecognized()
  public fun onScanResultReady(saveImageCollector: ScanEvent.SaveImage)
  public fun onFlashToggled(isEnabled: Boolean)
  public fun onSettingsOpened()
  public fun onHelpOpened()

  /**
   * AnalyticsScanListener maps this enum with an exhaustive when expression, so a new constant
   * needs a matching branch there before it compiles.
   */
  public enum class PageSource {
    CAMERA,
    GALLERY,
  }
}
