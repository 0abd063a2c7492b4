// Stand-in for AndroidX CameraX (androidx.camera), which is not served here: only the members this
// app calls. Frames are made by the run (a test or the caller hands in the pixels).
package androidx.camera.core;

/** A still capture failed. */
public class ImageCaptureException extends Exception {
    private final int imageCaptureError;

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }

    public int getImageCaptureError() {
        return imageCaptureError;
    }
}
