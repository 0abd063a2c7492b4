/*
 * Maps each collector kind to the ScanEvent subclass that records it; AnalyticsCollectors takes
 * sets of these constants and keeps an event placeholder only for the types in the set.
 */
package analytics

/**
 * The twelve constants follow the same order as the twelve nullable fields in AnalyticsCollectors
 * and its parcel layout.
 */
enum class AnalyticsCollectorType(val collectorClass: Class<out ScanEvent>) {
  ARRANGE_MOVED_PAGE(collectorClass = ScanEvent.ArrangeMovedPage::class.java),

  CAMERA_START(collectorClass = ScanEvent.CameraStart::class.java),

  CAMERA_TAPPED_TAKE_PHOTO(collectorClass = ScanEvent.CameraTappedTakePhoto::class.java),

  EDIT_TAPPED_DONE(collectorClass = ScanEvent.EditTappedDone::class.java),

  EDIT_TAPPED_ENHANCEMENT(collectorClass = ScanEvent.EditTappedEnhancement::class.java),

  PREVIEW_TAPPED_ARRANGE(collectorClass = ScanEvent.PreviewTappedArrange::class.java),

  SAVE_IMAGE(collectorClass = ScanEvent.SaveImage::class.java),

  SAVE_SUCCESS(collectorClass = ScanEvent.SaveSuccess::class.java),

  SCREEN_VIEW(collectorClass = ScanEvent.ScreenView::class.java),

  SETTINGS_CHANGE_DIR_SUCCESS(collectorClass = ScanEvent.SettingsChangeDirSuccess::class.java),

  SETTINGS_TAPPED_FILE_TYPE(collectorClass = ScanEvent.SettingsTappedFileType::class.java),

  TAPPED_SAVE(collectorClass = ScanEvent.TappedSave::class.java);
}
