/*
 * The three things the photo screen can show: nothing, a just-captured image, or an image already
 * saved.
 */
package signature.viewmodel

import app.signing.model.CapturedPhotoMetadata

sealed class TakeDocPhotoViewData {
    object Empty : TakeDocPhotoViewData()
    data class ShowImage(val capturedPhotoMetadata: CapturedPhotoMetadata) : TakeDocPhotoViewData()
    data class ImageSaved(val capturedPhotoMetadata: CapturedPhotoMetadata): TakeDocPhotoViewData()
}
