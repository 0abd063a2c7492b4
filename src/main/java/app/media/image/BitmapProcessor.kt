/*
 * Turns a camera Image into a rotated Bitmap with a whole-megabyte size estimate, then writes that
 * bitmap as a JPEG to its photo file, lowering quality for larger images. saveImage produces the
 * CapturedPhotoMetadata that enhance consumes. enhance writes the file and returns the metadata
 * object it was given.
 */
package app.media.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.Image
import app.imageedit.ImageProcessor
import app.signing.model.CapturedPhotoMetadata
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.scope.AppScope
import java.io.File
import java.io.FileOutputStream

@SingleIn(AppScope::class)
class BitmapProcessor : ImageProcessor {
  private val bufferDivisor = 1000 * 1000 // MB

  override fun enhance(metadata: CapturedPhotoMetadata): CapturedPhotoMetadata {
    val bitmap = metadata.bitmap
    val sizeInMb = metadata.sizeInMb
    var compressionLevel = 100

    // Lower the JPEG quality in proportion to the size when larger than 1mb
    if (sizeInMb > 1) {
      // With sizeInMb 4, quality is 1.0/4*100 = 25; sizes of 0 or 1 keep quality 100.
      val reduceBy = (1.0 / sizeInMb) * 100
      compressionLevel = reduceBy.toInt()
    }

    FileOutputStream(metadata.photoFile).use { out ->
      bitmap.compress(
        Bitmap.CompressFormat.JPEG,
        compressionLevel,
        out
      )
    }

    return metadata
  }

  override fun saveImage(
    mediaImage: Image,
    photoFile: File,
    rotation: Int
  ): CapturedPhotoMetadata {
    // Decode the bitmap from image array
    val buffer = mediaImage.planes[0].buffer
    // Rewinding makes the read start at position zero, wherever the buffer's position was left.
    buffer.rewind()
    val bufferSize = buffer.capacity()
    val bytes = ByteArray(bufferSize)
    buffer.get(bytes)

    // Bitmap with no rotation applied
    val bitmapNoRotation = BitmapFactory.decodeByteArray(
      bytes, 0, bytes.size
    )

    // Apply rotation and return MetaData
    val bitmapWithRotation = Bitmap.createBitmap(
      bitmapNoRotation,
      0,
      0,
      bitmapNoRotation.width,
      bitmapNoRotation.height,
      Matrix().apply { postRotate(rotation.toFloat()) },
      true
    )

    // sizeInMb is integer division by 1,000,000, so a 2,999,999-byte buffer counts as 2.
    return CapturedPhotoMetadata(
      bitmap = bitmapWithRotation,
      photoFile = photoFile,
      rotationDegrees = rotation,
      sizeInMb = bufferSize / bufferDivisor
    )
  }
}
