/*
 * Defines saving a camera Image to a file at a given rotation, and enhancing the resulting photo
 * metadata.
 */
package app.imageedit

import android.media.Image
import app.signing.model.CapturedPhotoMetadata
import java.io.File

interface ImageProcessor {

    fun saveImage(
        image: Image,
        photoFile: File,
        rotation: Int,
    ): CapturedPhotoMetadata

    fun enhance(metadata: CapturedPhotoMetadata): CapturedPhotoMetadata

}
