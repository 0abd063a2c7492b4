/*
 * Starts a photo capture when invoked with the fragment's binding. It disables the capture button,
 * shows the spinner, creates the output file, and calls takePicture with a PhotoCaptureCallback.
 */
package app.signature.ui

import android.view.View
import androidx.core.content.ContextCompat
import com.dropbox.hellosign.signature.impl.view.TakeDocPhotoFragment
import java.io.File
import ui.bindings.TakeDocPhotoFragmentBinding

internal class TakeDocPhotoBinder(private val fragment: TakeDocPhotoFragment) : (TakeDocPhotoFragmentBinding) -> Unit {
    override fun invoke(binding: TakeDocPhotoFragmentBinding) {
        // If no ImageCapture is set, nothing happens and the button stays enabled.
        fragment.imageCapture?.let { imageCapture ->
            binding.captureButton.isEnabled = false
            binding.spinner.visibility = View.VISIBLE

            val photoFile: File = TakeDocPhotoFragment.createOutputFile(fragment)

            // The main executor makes the callback run on the main thread, where it can touch the
            // fragment's views.
            imageCapture.takePicture(ContextCompat.getMainExecutor(fragment.requireContext()),
                PhotoCaptureCallback(fragment, photoFile))
        }
    }
}
