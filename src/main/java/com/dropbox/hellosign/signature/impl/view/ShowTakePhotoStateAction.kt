/*
 * Returns the photo screen to capture mode. It resets the fragment's view model state, then
 * reverses ShowDocumentPreviewAction: the capture button and camera preview show, and the spinner,
 * review buttons and captured image hide.
 */
package com.dropbox.hellosign.signature.impl.view

import android.view.View
import ui.bindings.TakeDocPhotoFragmentBinding

/**
 * This action updates the UI with the camera preview.
 */
internal class ShowTakePhotoStateAction(
  private val fragment: TakeDocPhotoFragment,
) : (TakeDocPhotoFragmentBinding) -> Unit {

  override fun invoke(binding: TakeDocPhotoFragmentBinding) = with(binding) {
    fragment.viewModel.resetState()
    captureButton.apply {
      isEnabled = true
      visibility = View.VISIBLE
    }
    photoPreviewView.visibility = View.VISIBLE
    spinner.visibility = View.GONE
    redoButton.visibility = View.GONE
    useButton.visibility = View.GONE
    imageView.visibility = View.GONE
  }
}
