/*
 * Defines the analytics events of a document-scanning flow as a sealed hierarchy of mutable data
 * classes. Each subtype fixes its AnalyticsCollectorType through the base constructor and carries
 * its own measurements. Every property accessor is synchronized on the event instance, so one
 * event can be filled in from several threads while it is being built. Each subtype implements
 * Parcelable by hand: writeToParcel writes fields in a fixed order, and its CREATOR reads them
 * back in exactly that order. Adding, removing or reordering a field must therefore be mirrored on
 * both sides.
 */
package analytics

import android.os.Parcel
import android.os.Parcelable
import app.docgen.ExportFormat
import com.dropbox.core.docscanner_new.DetectorType
import com.dropbox.core.docscanner_new.EnhancementSettings
import com.dropbox.core.docscanner_new.ImageOrientation
import com.dropbox.core.docscanner_new.Quadrilateral
import com.dropbox.product.dbapp.path.DropboxPath
import java.time.Instant

/**
 * The type is never written to a parcel. Each subclass passes a constant to this constructor, so
 * the CREATOR that rebuilds a subclass also restores its type.
 */
sealed class ScanEvent(val type: AnalyticsCollectorType) : Parcelable {

    /**
     * A default of -1 stands for a page count that was never filled in, and it is parcelled like
     * any other value.
     */
    data class PreviewTappedArrange(
        @set:Synchronized @get:Synchronized var pagesCount: Int = -1
    ) : ScanEvent(AnalyticsCollectorType.PREVIEW_TAPPED_ARRANGE) {

        /**
         * Returns 0 because no subtype writes file descriptors into its parcel.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // This single int is the whole parcel payload, and createFromParcel below reads it
            // back as the constructor's only argument.
            dest.writeInt(pagesCount)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PreviewTappedArrange> {
                override fun createFromParcel(parcel: Parcel): PreviewTappedArrange {
                    return PreviewTappedArrange(parcel.readInt())
                }

                override fun newArray(size: Int): Array<PreviewTappedArrange?> {
                    // The framework fills the null slots of this array itself when it unparcels
                    // arrays of this type.
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The three indices default to -1, meaning not set. They travel in constructor order: from,
     * count, to.
     */
    data class ArrangeMovedPage(
        @set:Synchronized @get:Synchronized var fromPageIndex: Int = -1,
        @set:Synchronized @get:Synchronized var pagesCount: Int = -1,
        @set:Synchronized @get:Synchronized var toPageIndex: Int = -1
    ) : ScanEvent(AnalyticsCollectorType.ARRANGE_MOVED_PAGE) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(fromPageIndex)
            dest.writeInt(pagesCount)
            dest.writeInt(toPageIndex)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ArrangeMovedPage> {
                override fun createFromParcel(parcel: Parcel): ArrangeMovedPage {
                    // Kotlin evaluates arguments left to right, so the three reads map
                    // positionally. For example, a written sequence 2, 5, 0 becomes
                    // fromPageIndex=2, pagesCount=5, toPageIndex=0.
                    return ArrangeMovedPage(parcel.readInt(), parcel.readInt(), parcel.readInt())
                }

                override fun newArray(size: Int): Array<ArrangeMovedPage?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    data class EditTappedEnhancement(
        @set:Synchronized @get:Synchronized var enhancement: EnhancementSettings? = null
    ) : ScanEvent(AnalyticsCollectorType.EDIT_TAPPED_ENHANCEMENT) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A null enhancement is written as a null Parcelable, and readParcelable returns null
            // for it, so the null round-trips.
            dest.writeParcelable(enhancement, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EditTappedEnhancement> {
                override fun createFromParcel(parcel: Parcel): EditTappedEnhancement {
                    // The class loader of this event class is used to resolve EnhancementSettings'
                    // own CREATOR while reading.
                    return EditTappedEnhancement(parcel.readParcelable(EditTappedEnhancement::class.java.classLoader))
                }

                override fun newArray(size: Int): Array<EditTappedEnhancement?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    data class EditTappedDone(
        @set:Synchronized @get:Synchronized var enhancement: EnhancementSettings? = null,
        @set:Synchronized @get:Synchronized var enhancementChanged: Boolean = false,
        @set:Synchronized @get:Synchronized var rectifiedFrameChanged: Boolean = false,
        @set:Synchronized @get:Synchronized var tappedRotate: Boolean = false
    ) : ScanEvent(AnalyticsCollectorType.EDIT_TAPPED_DONE) {

        /**
         * Reads the same backing value as rectifiedFrameChanged under the instance lock. Being
         * declared in the body, it is not part of equals, copy or the parcel.
         */
        val isRectifiedFrameChangedValue: Boolean
            @Synchronized get() = rectifiedFrameChanged

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(enhancement, flags)
            // Booleans are stored as ints 1 or 0. The reader treats any non-zero int as true.
            dest.writeInt(if (enhancementChanged) 1 else 0)
            dest.writeInt(if (rectifiedFrameChanged) 1 else 0)
            dest.writeInt(if (tappedRotate) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EditTappedDone> {
                override fun createFromParcel(parcel: Parcel): EditTappedDone {
                    // The reads follow the write order: the Parcelable first, then the three flags
                    // in constructor order.
                    return EditTappedDone(
                        parcel.readParcelable(EditTappedDone::class.java.classLoader),
                        parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<EditTappedDone?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class CameraTappedTakePhoto(
        @set:Synchronized @get:Synchronized var autoModeTriggered: Boolean = false,
        @set:Synchronized @get:Synchronized var flashEnabled: Boolean = false,
        @set:Synchronized @get:Synchronized var rectifiedFrameFound: Boolean = false,
        @set:Synchronized @get:Synchronized var startTick: Instant? = null,
        @set:Synchronized @get:Synchronized var torchEnabled: Boolean = false
    ) : ScanEvent(AnalyticsCollectorType.CAMERA_TAPPED_TAKE_PHOTO) {

        /**
         * Sets the flag one way only. Only the property setter can clear it, and both take the
         * same instance lock.
         */
        @Synchronized
        fun markRectifiedFrameFound() {
            rectifiedFrameFound = true
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (autoModeTriggered) 1 else 0)
            dest.writeInt(if (flashEnabled) 1 else 0)
            dest.writeInt(if (rectifiedFrameFound) 1 else 0)
            // Instant travels through Java serialization. A null startTick is written as null and
            // comes back as null through the nullable cast.
            dest.writeSerializable(startTick)
            dest.writeInt(if (torchEnabled) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CameraTappedTakePhoto> {
                override fun createFromParcel(parcel: Parcel): CameraTappedTakePhoto {
                    // Argument order must match the write order: autoMode, flash, rectified,
                    // startTick, torch. Swapping any two boolean reads would silently exchange
                    // their values.
                    return CameraTappedTakePhoto(
                        parcel.readInt() != 0, parcel.readInt() != 0,
                        parcel.readInt() != 0, parcel.readSerializable() as Instant?,
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<CameraTappedTakePhoto?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * Each dimension defaults to -1, meaning not reported. Height is written before width, both
     * for the camera and for the preview.
     */
    data class CameraStart(
        @set:Synchronized @get:Synchronized var cameraHeight: Int = -1,
        @set:Synchronized @get:Synchronized var cameraWidth: Int = -1,
        @set:Synchronized @get:Synchronized var previewHeight: Int = -1,
        @set:Synchronized @get:Synchronized var previewWidth: Int = -1
    ) : ScanEvent(AnalyticsCollectorType.CAMERA_START) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(cameraHeight)
            dest.writeInt(cameraWidth)
            dest.writeInt(previewHeight)
            dest.writeInt(previewWidth)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CameraStart> {
                override fun createFromParcel(parcel: Parcel): CameraStart {
                    return CameraStart(
                        parcel.readInt(), parcel.readInt(),
                        parcel.readInt(), parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<CameraStart?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    data class ScreenView(@set:Synchronized @get:Synchronized var screenName: String? = null) :
        ScanEvent(AnalyticsCollectorType.SCREEN_VIEW) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeString accepts null and readString returns it, so an unset screen name survives
            // the round trip.
            dest.writeString(screenName)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ScreenView> {
                override fun createFromParcel(parcel: Parcel): ScreenView {
                    return ScreenView(parcel.readString())
                }

                override fun newArray(size: Int): Array<ScreenView?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * rectifiedFrames is a fixed reference to a map that is mutated in place, and it allows a null
     * detector key. putRectifiedFrame, getRectifiedFrame and writeToParcel take the instance lock
     * while touching the map, but the property getter does not.
     */
    data class SaveImage(
        val rectifiedFrames: HashMap<DetectorType?, Quadrilateral> =
            HashMap(),
        @set:Synchronized @get:Synchronized var enhancement: EnhancementSettings? = null,
        @set:Synchronized @get:Synchronized var orientation: ImageOrientation? = null,
        @set:Synchronized @get:Synchronized var originalHeight: Int = -1,
        @set:Synchronized @get:Synchronized var originalWidth: Int = -1
    ) : ScanEvent(AnalyticsCollectorType.SAVE_IMAGE) {

        @Synchronized
        fun putRectifiedFrame(detectorType: DetectorType?, quadrilateral: Quadrilateral) {
            // A second put for the same detector replaces the earlier quadrilateral, so each
            // detector keeps at most one frame.
            rectifiedFrames.put(detectorType, quadrilateral)
        }

        @Synchronized
        fun getRectifiedFrame(detectorType: DetectorType?): Quadrilateral? {
            // Values are non-null, so a null result means no frame was stored for that detector.
            return rectifiedFrames.get(detectorType)
        }

        override fun describeContents(): Int = 0

        /**
         * Synchronized so the map size, its entries and the scalar fields are written as one
         * snapshot. The locked mutators cannot interleave with the write.
         */
        @Synchronized
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The entry count comes first so the reader knows how many key/value pairs to consume
            // before the scalar fields.
            dest.writeInt(rectifiedFrames.size)
            // Each key is preceded by a presence marker: 0 for null, 1 followed by the enum name
            for ((key, value) in rectifiedFrames) {
                if (key == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeString(key.name)
                }
                // The quadrilateral follows its key directly. Reader and writer alternate key and
                // value per entry.
                dest.writeParcelable(value, flags)
            }
            // The scalar fields follow only after every map entry, so their offsets depend on the
            // map size read first.
            dest.writeParcelable(enhancement, flags)
            dest.writeParcelable(orientation, flags)
            dest.writeInt(originalHeight)
            dest.writeInt(originalWidth)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SaveImage> {
                override fun createFromParcel(parcel: Parcel): SaveImage {
                    // For example, a map holding a null key and one named key writes 2, then 0 and
                    // the first quadrilateral, then 1, the name and the second quadrilateral.
                    val size = parcel.readInt()
                    // Values are typed as nullable here because readParcelable returns a nullable
                    // result. The map is then cast rather than copied.
                    val detectedQuadMap = HashMap<DetectorType?, Quadrilateral?>(
                        size
                    )
                    repeat(size) {
                        // A marker of 0 restores the null key, and any other value means an enum
                        // name string follows.
                        val key = when (parcel.readInt()) {
                            0 -> null
                            else -> DetectorType.valueOf(parcel.readString()!!)
                        }
                        val value = parcel.readParcelable<Quadrilateral>(
                            SaveImage::class.java.classLoader
                        )
                        // If the same key appears twice, the later entry overwrites the earlier
                        // one and the map ends up smaller than the count.
                        detectedQuadMap[key] = value
                    }
                    // The cast is unchecked, so the same map instance becomes the event's
                    // rectifiedFrames without any check of its values.
                    @Suppress("UNCHECKED_CAST")
                    return SaveImage(
                        detectedQuadMap as HashMap<DetectorType?, Quadrilateral>,
                        parcel.readParcelable(SaveImage::class.java.classLoader),
                        parcel.readParcelable(SaveImage::class.java.classLoader),
                        parcel.readInt(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<SaveImage?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Records a save action: the two change flags, the chosen export format and the destination
     * folder.
     */
    data class TappedSave(
        @set:Synchronized @get:Synchronized var directoryChanged: Boolean = false,
        @set:Synchronized @get:Synchronized var documentFormat: ExportFormat? = null,
        @set:Synchronized @get:Synchronized var filenameChanged: Boolean = false,
        @set:Synchronized @get:Synchronized var destinationPath: DropboxPath? = null
    ) : ScanEvent(AnalyticsCollectorType.TAPPED_SAVE) {

        /**
         * One-way flag, set under the same lock as the property accessors.
         */
        @Synchronized
        fun markFilenameChanged() {
            filenameChanged = true
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (directoryChanged) 1 else 0)
            // Uses the same null-marker scheme as SaveImage keys: an int 0 for null, or 1 followed
            // by the enum name.
            if (documentFormat == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(documentFormat!!.name)
            }
            dest.writeInt(if (filenameChanged) 1 else 0)
            // The destination path is written last, so the reader takes it as the final
            // Parcelable.
            dest.writeParcelable(destinationPath, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TappedSave> {
                override fun createFromParcel(parcel: Parcel): TappedSave {
                    // Reads follow the write order: the directory flag, the optional format, the
                    // filename flag, then the path.
                    return TappedSave(
                        parcel.readInt() != 0,
                        when (parcel.readInt()) {
                            0 -> null
                            else -> ExportFormat.valueOf(parcel.readString()!!)
                        },
                        parcel.readInt() != 0,
                        parcel.readParcelable<DropboxPath>(
                            TappedSave::class.java.classLoader
                        )
                    )
                }

                override fun newArray(size: Int): Array<TappedSave?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * pagesCount defaults to -1. saveStartTick is carried through Java serialization, like
     * CameraTappedTakePhoto.startTick.
     */
    data class SaveSuccess(
        @set:Synchronized @get:Synchronized var pagesCount: Int = -1,
        @set:Synchronized @get:Synchronized
        var saveStartTick: Instant? = null
    ) : ScanEvent(AnalyticsCollectorType.SAVE_SUCCESS) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(pagesCount)
            dest.writeSerializable(saveStartTick)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SaveSuccess> {
                override fun createFromParcel(parcel: Parcel): SaveSuccess {
                    // readSerializable returns null for a null start tick, and the nullable cast
                    // lets it through.
                    return SaveSuccess(parcel.readInt(), parcel.readSerializable() as Instant?)
                }

                override fun newArray(size: Int): Array<SaveSuccess?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * The chosen directory is a single nullable Parcelable, read back with this class's loader.
     */
    data class SettingsChangeDirSuccess(
        @set:Synchronized @get:Synchronized
        var targetDirectory: DropboxPath? = null
    ) : ScanEvent(AnalyticsCollectorType.SETTINGS_CHANGE_DIR_SUCCESS) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(targetDirectory, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SettingsChangeDirSuccess> {
                override fun createFromParcel(parcel: Parcel): SettingsChangeDirSuccess {
                    return SettingsChangeDirSuccess(parcel.readParcelable(
                        SettingsChangeDirSuccess::class.java.classLoader
                    ))
                }

                override fun newArray(size: Int): Array<SettingsChangeDirSuccess?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The optional export format uses the presence-int-plus-name encoding also used by TappedSave.
     */
    data class SettingsTappedFileType(
        @set:Synchronized @get:Synchronized var documentFormat: ExportFormat? = null
    ) : ScanEvent(AnalyticsCollectorType.SETTINGS_TAPPED_FILE_TYPE) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A null format writes only the 0 marker and no string. The reader skips the string
            // read in that case.
            if (documentFormat == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(documentFormat!!.name)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SettingsTappedFileType> {
                override fun createFromParcel(parcel: Parcel): SettingsTappedFileType {
                    return SettingsTappedFileType(
                        when (parcel.readInt()) {
                            // Zero means absent, and any other marker reads a name string. An
                            // unknown name makes valueOf throw.
                            0 -> null
                            else -> ExportFormat.valueOf(parcel.readString()!!)
                        }
                    )
                }

                override fun newArray(size: Int): Array<SettingsTappedFileType?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
