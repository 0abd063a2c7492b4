package app.system;

import text.LogTags;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

import io.Closeables;

/**
 * Provides operations for saving bitmaps.
 *
 * @see android.graphics.Bitmap
 */
public final class BitmapSaver {
    public static final int DEFAULT_VALUE = 0;

    static {
        LogTags.forClass(BitmapSaver.class);
    }

    /**
     * Saves the provided bitmap as JPEG to the provided file with the given quality.
     *
     * @throws IOException - if an error occurs.
     */
    public static void saveAsJpeg(Bitmap bitmap, File file, Integer quality) throws IOException {
        bitmap = Objects.requireNonNull(bitmap);
        file = Objects.requireNonNull(file);
        BufferedOutputStream stream = null;
        try {
            // The stream is opened inside try, so the finally block also runs when opening fails
            // and stream is still null.
            stream = new BufferedOutputStream(new FileOutputStream(file));
            // A null quality throws NullPointerException when it is unboxed here.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        } catch (SecurityException exception) {
            // A SecurityException from opening the file is rethrown as IOException, so callers
            // handle one checked type.
            throw new IOException(exception);
        } finally {
            Closeables.closeQuietly(stream);
        }
    }

    /** Utility class with static methods only. Not intended to be instantiated. */
    private BitmapSaver() {}
}
