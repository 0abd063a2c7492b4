// Stand-in for AndroidX CameraX (androidx.camera), which is not served here: only the members this
// app calls. Frames are made by the run (a test or the caller hands in the pixels).
package androidx.camera.core;

/** What is known about a captured frame. */
public interface ImageInfo {
    long getTimestamp();

    int getRotationDegrees();
}
