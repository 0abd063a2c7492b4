/*
 * Switches the photo screen from capture to review. It hides the capture button, camera preview
 * and spinner. It re-enables both buttons and gives them new click listeners bound to the
 * fragment; the use button's listener also gets this document.
 */
package com.dropbox.hellosign.signature.impl.view

import android.view.View
import app.signing.model.CapturedPhotoMetadata
import app.signature.ui.TakeDocPhotoMetadataClickListener
import app.ui.clicks.setClickListener
import ui.bindings.TakeDocPhotoFragmentBinding

/**
 * Shows the captured photo together with the redo and use buttons.
 */
internal class ShowDocumentPreviewAction(
  private val document: CapturedPhotoMetadata,
  private val fragment: TakeDocPhotoFragment,
) : (TakeDocPhotoFragmentBinding) -> Unit {

  override fun invoke(binding: TakeDocPhotoFragmentBinding): Unit = with(binding) {
    captureButton.visibility = View.GONE
    photoPreviewView.visibility = View.GONE
    spinner.visibility = View.GONE
    redoButton.apply {
      visibility = View.VISIBLE
      // Undoes DisableButtonsAction, which leaves this button and the use button disabled.
      isEnabled = true
      setClickListener(this, TakeDocPhotoClickListener(fragment))
    }
    useButton.apply {
      visibility = View.VISIBLE
      isEnabled = true
      setClickListener(this, TakeDocPhotoMetadataClickListener(document, fragment))
    }
    imageView.apply {
      visibility = View.VISIBLE
      setImageBitmap(document.bitmap)
    }
  }
}
