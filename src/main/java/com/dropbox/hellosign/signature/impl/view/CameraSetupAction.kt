/*
 * Sets up the camera once the provider future has completed. It builds a preview wired to the
 * fragment's preview view and an image capture that matches the display rotation, then stores both
 * on the fragment. It then binds them to the back camera, and any exception from that step shows
 * the fragment's error dialog.
 */
package com.dropbox.hellosign.signature.impl.view

import androidx.camera.core.Preview
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import ui.bindings.TakeDocPhotoFragmentBinding
import com.google.common.util.concurrent.ListenableFuture

internal class CameraSetupAction(
  private val fragment: TakeDocPhotoFragment,
  private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
) : () -> Unit {
  override fun invoke() {
    val previewBuilder = Preview.Builder()
    TakeDocPhotoFragment.setPreview(this.fragment, previewBuilder.build())
    TakeDocPhotoFragment.previewOf(this.fragment)?.setSurfaceProvider(
      this.fragment.requireBinding().photoPreviewView.surfaceProvider,
    )

    // The target rotation makes saved photos match the screen orientation at setup time.
    val rotation: Int = this.fragment.requireBinding().photoPreviewView.display.rotation
    val imageCaptureBuilder = ImageCapture.Builder()
    imageCaptureBuilder.setTargetRotation(rotation)
    TakeDocPhotoFragment.setImageCapture(this.fragment, imageCaptureBuilder.build())

    try {
      // This action runs as the future's listener, so get() returns without waiting, and a failed
      // or cancelled future throws into the catch.
      TakeDocPhotoFragment.setCameraProvider(this.fragment, this.cameraProviderFuture.get())
      TakeDocPhotoFragment.bindCameraUseCases(this.fragment)
    } catch (exc: Exception) {
      this.fragment.showErrorDialog()
    }
  }
}
