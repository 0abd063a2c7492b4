// Stand-in for AndroidX CameraX (androidx.camera), which is not served here: only the members this
// app calls. Frames are made by the run (a test or the caller hands in the pixels).
package androidx.camera.camera2.internal;

/** Zero-shutter-lag control: keeps recent frames so a capture can use one already taken. */
public interface ZslControl {
}
