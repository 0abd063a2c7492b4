/*
 * Holds a captured photo's bitmap, its file, rotation and size in megabytes.
 */
package app.signing.model

import android.graphics.Bitmap
import java.io.File

data class CapturedPhotoMetadata(
        val bitmap: Bitmap,
        val photoFile: File,
        val rotationDegrees: Int,
        val sizeInMb: Int
)
