package com.dropbox.hellosign.signature.impl.view

import android.view.View
import ui.bindings.TakeDocPhotoFragmentBinding

/**
 * Disables the use and redo buttons and shows the spinner.
 */
internal object DisableButtonsAction : (TakeDocPhotoFragmentBinding) -> Unit {

  /**
   * Buttons stay visible but ignore taps until ShowDocumentPreviewAction enables them again.
   */
  override fun invoke(binding: TakeDocPhotoFragmentBinding) = with(binding) {
    useButton.isEnabled = false
    redoButton.isEnabled = false
    spinner.visibility = View.VISIBLE
  }
}
