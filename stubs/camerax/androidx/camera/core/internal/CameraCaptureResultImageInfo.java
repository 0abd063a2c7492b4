// Stand-in for AndroidX CameraX (androidx.camera), which is not served here: only the members this
// app calls. Frames are made by the run (a test or the caller hands in the pixels).
package androidx.camera.core.internal;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.impl.CameraCaptureResult;

/** Frame information that carries the frame's capture result. */
public final class CameraCaptureResultImageInfo implements ImageInfo {
    private final CameraCaptureResult cameraCaptureResult;
    private final long timestamp;
    private final int rotationDegrees;

    public CameraCaptureResultImageInfo(CameraCaptureResult cameraCaptureResult, long timestamp, int rotationDegrees) {
        this.cameraCaptureResult = cameraCaptureResult;
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
    }

    public CameraCaptureResult getCameraCaptureResult() {
        return cameraCaptureResult;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
