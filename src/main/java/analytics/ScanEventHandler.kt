/*
 * Declares one callback for each document-scanner moment the app reports for analytics, such as
 * permission results, camera, preview, edit and save steps. Callbacks that need extra data take a
 * ScanEvent payload or a plain value; the rest take nothing. AnalyticsScanListener implements it
 * by logging one event per call.
 */
package analytics

/**
 * Callbacks for document scanner analytics events.
 */
public interface ScanEventHandler {
  public fun onPreviewTappedDelete()
  public fun onCameraStart(cameraStartCollector: ScanEvent.CameraStart)
  public fun onConfirmCancelAlertNo()
  /**
   * The implementation in this package logs both the exception's toString and its cause's, so a
   * null cause is acceptable.
   */
  public fun onSaveFailure(failureCause: java.lang.Exception)
  public fun onPreviewStarted()
  public fun onPreviewStopped()
  public fun onPermissionsCameraRollAuthorized()
  public fun onCancelledDeletedAllImages()
  public fun onCapturedPage(pageSource: PageSource)
  public fun onEditTappedCancel()
  public fun onPermissionsCameraAuthorized()
  public fun onEditTappedRotate()
  public fun onScreenView(collector: ScanEvent.ScreenView)
  public fun onCameraRollDone()
  public fun onPreviewTappedCancel()
  public fun onPermissionsCameraDenied()
  public fun onPreviewTappedRotate()
  public fun onTappedSave(collector: ScanEvent.TappedSave)
  public fun onEditTappedDone(editTappedDoneCollector: ScanEvent.EditTappedDone)
  public fun onScanStart()
  public fun onPreviewTappedArrange(frameArrangeCollector: ScanEvent.PreviewTappedArrange)
  public fun onSettingsTappedChangeDir()
  public fun onEditAdjustedEdges()
  public fun onPreviewTappedAddPage()
  public fun onSaveSuccess(saveSuccessCollector: ScanEvent.SaveSuccess)
  public fun onCameraRollCancel()
  public fun onPreviewTappedEdit()
  public fun onConfirmCancelAlertYes()
  public fun onCameraTakePhoto(cameraTappedTakePhotoCollector: ScanEvent.CameraTappedTakePhoto)
  public fun onEditEnhancementTapped(editTappedEnhancement: ScanEvent.EditTappedEnhancement)
  public fun onCameraStop()
  public fun onSettingsChangeDirCancel()
  public fun onCapturedPageNewFirstPage()
  public fun onArrangeMovedPage(arrangeMovedPageCollector: ScanEvent.ArrangeMovedPage)
  public fun onPreviewTappedReplacePage()
  public fun onSettingsTappedFileType(collector: ScanEvent.SettingsTappedFileType)
  public fun onToggleNextTapped()
  public fun onConfirmCancelAlertView()
  public fun onSaveCancel()
  public fun onSaveImage(saveImageCollector: ScanEvent.SaveImage)
  /**
   * wasReplacement is logged as given, telling whether the captured page took the place of an
   * existing page.
   */
  public fun onPreviewCapturedPage(wasReplacement: Boolean)
  public fun onPermissionsCameraRollDenied()
  public fun onCameraTappedCancel()

  /**
   * AnalyticsScanListener.onCapturedPage maps each constant to an ImageSourceType in an exhaustive
   * when, so a new constant needs a mapping there.
   */
  public enum class PageSource {
    CAMERA,
    GALLERY,
  }
}
