// Stand-in for AndroidX CameraX (androidx.camera), which is not served here: only the members this
// app calls. Frames are made by the run (a test or the caller hands in the pixels).
package androidx.camera.core;

/** The still-capture use case; a capture hands the callback the frame the run supplies. */
public final class ImageCapture {
    private int targetRotation;

    private ImageCapture(Builder builder) {
        this.targetRotation = builder.targetRotation;
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    public void setTargetRotation(int rotation) {
        this.targetRotation = rotation;
    }

    /** Receives the captured frame, or the error. */
    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
            image.close();
        }

        public void onError(ImageCaptureException exception) {
        }
    }

    public static final class Builder {
        private int targetRotation;

        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(this);
        }
    }
}
