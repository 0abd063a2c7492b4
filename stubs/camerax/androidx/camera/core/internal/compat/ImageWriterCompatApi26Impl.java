// Stand-in for AndroidX CameraX (androidx.camera), which is not served here: only the members this
// app calls. Frames are made by the run (a test or the caller hands in the pixels).
package androidx.camera.core.internal.compat;

import android.media.ImageWriter;
import android.view.Surface;

/** ImageWriter creation on API 26 to 28, where the format can't be given. */
public final class ImageWriterCompatApi26Impl {
    private ImageWriterCompatApi26Impl() {
    }

    public static ImageWriter newInstance(Surface surface, int maxImages, int format) {
        return ImageWriter.newInstance(surface, maxImages);
    }
}
