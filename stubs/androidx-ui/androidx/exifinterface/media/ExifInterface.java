/* Stand-in for AndroidX ExifInterface: reads an image file's EXIF tags through the platform's ExifInterface. */
package androidx.exifinterface.media;

import java.io.IOException;

public class ExifInterface {
    private final android.media.ExifInterface platform;

    public ExifInterface(String filename) throws IOException {
        platform = new android.media.ExifInterface(filename);
    }

    public int getAttributeInt(String tag, int defaultValue) {
        return platform.getAttributeInt(tag, defaultValue);
    }
}
