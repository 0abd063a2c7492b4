/*
 * Shutter callback that does nothing; CameraPreview passes it to takePicture.
 */
package app.pageviewer;

import android.hardware.Camera;

final class NoOpShutterCallback implements Camera.ShutterCallback {
  @Override
  public void onShutter() {
    // no-op
  }
}
