/*
 * Holds one optional ScanEvent placeholder per collector type and carries them across an Android
 * Parcel. The public constructors turn a set of enabled AnalyticsCollectorType values into fields:
 * a placeholder is built with sentinel arguments such as -1, 0 or null, and kept only if its type
 * is enabled. Otherwise the field stays null. Callers read placeholders through the require
 * methods. writeToParcel and CREATOR must walk the twelve fields in the same order, each preceded
 * by an int presence flag.
 */
package analytics

import android.os.Parcel
import android.os.Parcelable
import java.util.EnumSet

/**
 * Private, so instances come only from the public constructors or from CREATOR; a null field means
 * its type was not enabled.
 */
class AnalyticsCollectors private constructor(
  private val arrangeMovedPage: ScanEvent.ArrangeMovedPage?,
  private val cameraStart: ScanEvent.CameraStart?,
  private val cameraTappedTakePhoto: ScanEvent.CameraTappedTakePhoto?,
  private val editTappedDone: ScanEvent.EditTappedDone?,
  private val editTappedEnhancement: ScanEvent.EditTappedEnhancement?,
  private val previewTappedArrange: ScanEvent.PreviewTappedArrange?,
  private val saveImage: ScanEvent.SaveImage?,
  private val saveSuccess: ScanEvent.SaveSuccess?,
  private val screenView: ScanEvent.ScreenView?,
  private val settingsChangeDirSuccess: ScanEvent.SettingsChangeDirSuccess?,
  private val settingsTappedFileType: ScanEvent.SettingsTappedFileType?,
  private val tappedSave: ScanEvent.TappedSave?
) : Parcelable {

  /**
   * Builds all twelve placeholders eagerly, then filterIfEnabled keeps each one only when its type
   * is in types; an empty set leaves every field null.
   */
  constructor(types: EnumSet<AnalyticsCollectorType>) : this(
    arrangeMovedPage = filterIfEnabled(types, ScanEvent.ArrangeMovedPage(-1, -1, -1)),
    cameraStart = filterIfEnabled(types, ScanEvent.CameraStart(-1, -1, -1, -1)),
    cameraTappedTakePhoto = filterIfEnabled(types, ScanEvent.CameraTappedTakePhoto()),
    editTappedDone = filterIfEnabled(types, ScanEvent.EditTappedDone()),
    editTappedEnhancement = filterIfEnabled(types, ScanEvent.EditTappedEnhancement(null)),
    previewTappedArrange = filterIfEnabled(types, ScanEvent.PreviewTappedArrange(-1)),
    saveImage = filterIfEnabled(types, ScanEvent.SaveImage()),
    saveSuccess = filterIfEnabled(types, ScanEvent.SaveSuccess(0)),
    screenView = filterIfEnabled(types, ScanEvent.ScreenView(null)),
    settingsChangeDirSuccess = filterIfEnabled(types, ScanEvent.SettingsChangeDirSuccess(null)),
    settingsTappedFileType = filterIfEnabled(types, ScanEvent.SettingsTappedFileType(null)),
    tappedSave = filterIfEnabled(types, ScanEvent.TappedSave())
  )

  /**
   * Needs at least one type, because EnumSet.copyOf of an empty plain list throws
   * IllegalArgumentException; a call with no arguments resolves to the no-argument constructor
   * instead.
   */
  constructor(vararg types: AnalyticsCollectorType) : this(EnumSet.copyOf(types.toList()))

  /**
   * Enables nothing, so every require method throws.
   */
  constructor() : this(EnumSet.noneOf(AnalyticsCollectorType::class.java))

  /**
   * Each require method returns its placeholder, or throws IllegalStateException through
   * checkNotNull when that type was not enabled at construction.
   */
  fun requireArrangeMovedPage(): ScanEvent.ArrangeMovedPage = checkNotNull(arrangeMovedPage)

  fun requireCameraStart(): ScanEvent.CameraStart = checkNotNull(cameraStart)

  fun requireCameraTappedTakePhoto(): ScanEvent.CameraTappedTakePhoto = checkNotNull(cameraTappedTakePhoto)

  fun requireEditTappedDone(): ScanEvent.EditTappedDone = checkNotNull(editTappedDone)

  fun requireEditTappedEnhancement(): ScanEvent.EditTappedEnhancement = checkNotNull(editTappedEnhancement)

  fun requirePreviewTappedArrange(): ScanEvent.PreviewTappedArrange = checkNotNull(previewTappedArrange)

  fun requireSaveImage(): ScanEvent.SaveImage = checkNotNull(saveImage)

  fun requireSaveSuccess(): ScanEvent.SaveSuccess = checkNotNull(saveSuccess)

  fun requireScreenView(): ScanEvent.ScreenView = checkNotNull(screenView)

  fun requireSettingsChangeDirSuccess(): ScanEvent.SettingsChangeDirSuccess = checkNotNull(settingsChangeDirSuccess)

  fun requireSettingsTappedFileType(): ScanEvent.SettingsTappedFileType = checkNotNull(settingsTappedFileType)

  fun requireTappedSave(): ScanEvent.TappedSave = checkNotNull(tappedSave)

  /**
   * Returns 0 because no file descriptors are written into the parcel.
   */
  override fun describeContents(): Int = 0

  /**
   * For each field in declaration order, writes 1 followed by the event's own parcel data, or only
   * 0 when the field is null. createFromParcel reads in exactly this order, so reordering or
   * adding a field needs the same change on both sides.
   */
  override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
    if (arrangeMovedPage == null) {
      writeInt(0)
    } else {
      writeInt(1)
      // The smart cast to non-null works because the field is a private val.
      arrangeMovedPage.writeToParcel(out, flags)
    }
    if (cameraStart == null) {
      writeInt(0)
    } else {
      writeInt(1)
      cameraStart.writeToParcel(out, flags)
    }
    if (cameraTappedTakePhoto == null) {
      writeInt(0)
    } else {
      writeInt(1)
      cameraTappedTakePhoto.writeToParcel(out, flags)
    }
    if (editTappedDone == null) {
      writeInt(0)
    } else {
      writeInt(1)
      editTappedDone.writeToParcel(out, flags)
    }
    if (editTappedEnhancement == null) {
      writeInt(0)
    } else {
      writeInt(1)
      editTappedEnhancement.writeToParcel(out, flags)
    }
    if (previewTappedArrange == null) {
      writeInt(0)
    } else {
      writeInt(1)
      previewTappedArrange.writeToParcel(out, flags)
    }
    if (saveImage == null) {
      writeInt(0)
    } else {
      writeInt(1)
      saveImage.writeToParcel(out, flags)
    }
    if (saveSuccess == null) {
      writeInt(0)
    } else {
      writeInt(1)
      saveSuccess.writeToParcel(out, flags)
    }
    if (screenView == null) {
      writeInt(0)
    } else {
      writeInt(1)
      screenView.writeToParcel(out, flags)
    }
    if (settingsChangeDirSuccess == null) {
      writeInt(0)
    } else {
      writeInt(1)
      settingsChangeDirSuccess.writeToParcel(out, flags)
    }
    if (settingsTappedFileType == null) {
      writeInt(0)
    } else {
      writeInt(1)
      settingsTappedFileType.writeToParcel(out, flags)
    }
    if (tappedSave == null) {
      writeInt(0)
    } else {
      writeInt(1)
      tappedSave.writeToParcel(out, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AnalyticsCollectors> = object :
        Parcelable.Creator<AnalyticsCollectors> {
        // Each readInt consumes one presence flag. A nonzero flag hands the parcel, now positioned
        // at that event's data, to the event's own CREATOR. Named arguments are evaluated in the
        // order they are written, which matches writeToParcel.
        override fun createFromParcel(parcel: Parcel): AnalyticsCollectors = with(parcel) {
          AnalyticsCollectors(
            arrangeMovedPage = if (readInt() == 0) null else ScanEvent.ArrangeMovedPage.CREATOR.createFromParcel(parcel),
            cameraStart = if (readInt() == 0) null else ScanEvent.CameraStart.CREATOR.createFromParcel(parcel),
            cameraTappedTakePhoto = if (readInt() == 0) null else ScanEvent.CameraTappedTakePhoto.CREATOR.createFromParcel(parcel),
            editTappedDone = if (readInt() == 0) null else ScanEvent.EditTappedDone.CREATOR.createFromParcel(parcel),
            editTappedEnhancement = if (readInt() == 0) null else ScanEvent.EditTappedEnhancement.CREATOR.createFromParcel(parcel),
            previewTappedArrange = if (readInt() == 0) null else ScanEvent.PreviewTappedArrange.CREATOR.createFromParcel(parcel),
            saveImage = if (readInt() == 0) null else ScanEvent.SaveImage.CREATOR.createFromParcel(parcel),
            saveSuccess = if (readInt() == 0) null else ScanEvent.SaveSuccess.CREATOR.createFromParcel(parcel),
            screenView = if (readInt() == 0) null else ScanEvent.ScreenView.CREATOR.createFromParcel(parcel),
            settingsChangeDirSuccess = if (readInt() == 0) null else ScanEvent.SettingsChangeDirSuccess.CREATOR.createFromParcel(parcel),
            settingsTappedFileType = if (readInt() == 0) null else ScanEvent.SettingsTappedFileType.CREATOR.createFromParcel(parcel),
            tappedSave = if (readInt() == 0) null else ScanEvent.TappedSave.CREATOR.createFromParcel(parcel)
          )
        }

        override fun newArray(size: Int): Array<AnalyticsCollectors?> = arrayOfNulls(size)
      }

    /** Returns the collector if its type is among the enabled types, else null. */
    fun <T : ScanEvent> filterIfEnabled(types: EnumSet<AnalyticsCollectorType>, eventType: T): T? =
      if (eventType.type in types) {
        // Returns the same instance it was given, not a copy.
        eventType
      } else {
        null
      }
  }
}
