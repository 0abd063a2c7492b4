/*
 * Creates an ImageWriter bound to a surface with the given maximum image count and format,
 * choosing the creation path from the running API level.
 */
package camera;

import android.media.ImageWriter;
import android.os.Build;
import android.view.Surface;

import androidx.camera.core.internal.compat.ImageWriterCompatApi26Impl;

public final class ImageWriterFactory {
    public static ImageWriter newInstance(Surface surface, int maxImages, int format) {
        // From API 29 the platform factory is called directly; APIs 26 to 28 go through the API 26 compat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ImageWriter.newInstance(surface, maxImages, format);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return ImageWriterCompatApi26Impl.newInstance(surface, maxImages, format);
        }
        // Below API 26 neither path exists, so the call fails; on API 24 the message ends with on
        // API 24. Version 26 or higher required.
        throw new RuntimeException("Unable to call newInstance(Surface, int, int) on API " + Build.VERSION.SDK_INT
                + ". Version 26 or higher required.");
    }
}
