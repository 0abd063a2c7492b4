package camera;

import android.media.ImageWriter;
import android.os.Build;
import android.view.Surface;

import androidx.camera.core.a0_2;

import C.b_2;

public final class ImageWriterFactory {
    public static ImageWriter newInstance(Surface surface, int maxImages, int format) {
        // From API 29 the platform factory is called directly; APIs 26 to 28 go through b_2.a.
        if (Build.VERSION.SDK_INT >= 29) {
            return ImageWriter.newInstance(surface, maxImages, format);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            return b_2.a(surface, maxImages, format);
        }
        // Below API 26 there is no path, so callers get a RuntimeException.
        throw new RuntimeException(a0_2.a("Unable to call newInstance(Surface, int, int) on API ", Build.VERSION.SDK_INT,
                ". Version 26 or higher required."));
    }
}
