/*
 * Handles the result of an in-memory CameraX capture for TakeDocPhotoFragment. On success, the
 * image is handed with the target file to the fragment's view model. Any failure ends with the
 * fragment's error dialog.
 */
package app.signature.ui

import android.annotation.SuppressLint
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import app.logging.Logger
import com.dropbox.hellosign.signature.impl.view.TakeDocPhotoFragment
import java.io.File

class PhotoCaptureCallback internal constructor(
    private val fragment: TakeDocPhotoFragment,
    private val photoFile: File
) : ImageCapture.OnImageCapturedCallback() {

    @SuppressLint("UnsafeOptInUsageError")
    override fun onCaptureSuccess(imageProxy: ImageProxy) {
        // This flag is set only after onPhotoTaken returns. A missing image or a thrown exception
        // both leave it false, so the finally block shows the error.
        var captured = false
        try {
            imageProxy.image?.use { image ->
                fragment.viewModel.onPhotoTaken(imageProxy, image, photoFile)
                captured = true
            }
        } catch (ignore: Exception) {
            // A failed capture is reported through showErrorDialog below.
        } finally {
            if (!captured) {
                fragment.showErrorDialog()
            }
        }
    }

    override fun onError(exc: ImageCaptureException) {
        Logger.warn(fragment.TAG, "Cannot save pohoto", exc)
        fragment.showErrorDialog()
    }
}
