/*
 * When invoked, logs both camera and camera-roll authorizations and looks up the newest image in
 * external MediaStore, ordered by date taken. It shows that image's mini thumbnail in the
 * last-photo view, rotated by its EXIF orientation, and tapping the view opens the camera roll. If
 * no image or thumbnail is found, the whole last-photo container is hidden. In every case it then
 * checks the camera preview, shows the camera controls and hides flash and torch when unavailable.
 */
package com.dropbox.core.docscanner_new.activity

import android.database.Cursor
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.exifinterface.media.ExifInterface
import com.dropbox.core.docscanner_new.DocScannerViewIds
import com.dropbox.core.docscanner_new.ImageOrientation
import io.Closeables
import java.io.IOException

class LastPhotoThumbnailUpdater(private val activity: PageCaptureActivity) :
  Function0<Unit> {

  override fun invoke() {
    activity.docScannerAnalyticsLogger.onPermissionsCameraAuthorized()
    activity.docScannerAnalyticsLogger.onPermissionsCameraRollAuthorized()
    val lastPhoto = activity.findViewById<View>(DocScannerViewIds.last_photo) as ImageView
    val projection = arrayOf(
      "_id",
      "_data",
      "datetaken"
    )

    // Stays null when the query fails or returns no rows, and that null is what makes the
    // thumbnail step give up.
    var sourceName: String? = null
    var imageId = 0L
    var cursor: Cursor? = null
    // Look up the most recent photo; any failure simply hides the preview.
    try {
      cursor = activity.contentResolver
            .query(
              MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
              projection,
              null,
              null,
              "datetaken DESC"
            ) ?: throw IllegalStateException("Required value was null.")
      // Only the first row is read; with the descending sort that is the most recently taken
      // image.
      if (cursor.getCount() != 0 && cursor.moveToFirst()) {
        imageId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        sourceName =
          cursor.getString(cursor.getColumnIndexOrThrow("_data"))
      }
      cursor.close()
    }
    catch (ignored: Exception) {
    } finally {
      // Runs on the exception path too, so the cursor is closed even when a column lookup throws.
      Closeables.closeQuietly(cursor)
    }

    var didLoad = false
    kotlin.run {
      if (sourceName == null) {
        return@run
      }
      // An EXIF read that fails with IOException falls back to a default-built orientation instead
      // of hiding the preview.
      val orientation = try {
              ImageOrientation.ImageOrientationBuilder()
                .apply {
                  setFromExif(ExifInterface(sourceName))
                }
                .build()
            } catch (ignored: IOException) {
              ImageOrientation.ImageOrientationBuilder()
                .build()
            }
      val thumb = MediaStore.Images.Thumbnails.getThumbnail(
        activity.contentResolver,
        imageId,
        MediaStore.Images.Thumbnails.MINI_KIND,
        null
      )
      if (thumb == null) {
        return@run
      }
      // The orientation matrix is applied while copying, so a thumbnail stored sideways is drawn
      // upright.
      lastPhoto.setImageBitmap(Bitmap.createBitmap(thumb, 0, 0, thumb.width, thumb.height, orientation.toMatrix(), true))
      lastPhoto.setOnClickListener { activity.openCameraRoll() }
      didLoad = true
    }
    // Reached when the source path is null or the thumbnail lookup returned null.
    if (!didLoad) {
      activity.findViewById<View>(DocScannerViewIds.last_photo_container)!!.setVisibility(View.GONE)
    }
    activity.checkCameraAvailable(activity.cameraPreview)
    activity.cameraControls.visibility = View.VISIBLE
    activity.hideFlashAndTorchIfUnavailable()
  }
}
