// Stand-in for AndroidX CameraX (androidx.camera), which is not served here: only the members this
// app calls. Frames are made by the run (a test or the caller hands in the pixels).
package androidx.camera.core;

/** A camera use case: it runs only while a camera provider has it bound. */
public abstract class UseCase {
    boolean bound;

    /** Set by the camera provider as it binds and unbinds the use case. */
    public final void setBound(boolean bound) {
        this.bound = bound;
    }
}
