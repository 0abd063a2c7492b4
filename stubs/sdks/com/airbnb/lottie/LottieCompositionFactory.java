// Stand-in for Lottie (com.airbnb.lottie), the After Effects animation player: compositions are read
// from their JSON (size, frames), and LottieAnimationView is an ImageView that shows a composition as
// a still placeholder of its size; no frames are rendered. Only the members this app calls.
package com.airbnb.lottie;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Loads compositions from raw resources or zip streams; a cache key gives the same composition back. */
public class LottieCompositionFactory {
    private static final Map<String, LottieComposition> cache = new HashMap<>();

    private LottieCompositionFactory() {
    }

    /** Reads the animation JSON inside a zip archive. */
    public static LottieTask<LottieComposition> fromZipStream(ZipInputStream inputStream, String cacheKey) {
        LottieTask<LottieComposition> task = new LottieTask<>();
        try {
            LottieComposition composition = cacheKey == null ? null : cached(cacheKey);
            if (composition == null) {
                composition = parseZip(inputStream);
                if (cacheKey != null) {
                    put(cacheKey, composition);
                }
            }
            task.setResult(composition, null);
        } catch (Exception e) {
            task.setResult(null, e);
        } finally {
            try {
                inputStream.close();
            } catch (IOException ignored) {
                // Nothing left to read.
            }
        }
        return task;
    }

    /** Reads a raw resource holding either the animation JSON or a zip archive with it. */
    public static LottieTask<LottieComposition> fromRawRes(Context context, int rawRes) {
        String cacheKey = "rawRes_" + rawRes;
        LottieTask<LottieComposition> task = new LottieTask<>();
        try {
            LottieComposition composition = cached(cacheKey);
            if (composition == null) {
                InputStream stream = new BufferedInputStream(context.getResources().openRawResource(rawRes));
                stream.mark(4);
                byte[] magic = new byte[4];
                int read = stream.read(magic);
                stream.reset();
                if (read == 4 && magic[0] == 0x50 && magic[1] == 0x4b && magic[2] == 0x03 && magic[3] == 0x04) {
                    composition = parseZip(new ZipInputStream(stream));
                } else {
                    composition = LottieComposition.fromJson(readAll(stream));
                }
                put(cacheKey, composition);
            }
            task.setResult(composition, null);
        } catch (Exception e) {
            task.setResult(null, e);
        }
        return task;
    }

    private static synchronized LottieComposition cached(String key) {
        return cache.get(key);
    }

    private static synchronized void put(String key, LottieComposition composition) {
        cache.put(key, composition);
    }

    private static LottieComposition parseZip(ZipInputStream zip) throws Exception {
        ZipEntry entry;
        while ((entry = zip.getNextEntry()) != null) {
            String name = entry.getName();
            if (!entry.isDirectory() && name.endsWith(".json") && !name.contains("__MACOSX") && !name.startsWith("manifest")) {
                return LottieComposition.fromJson(readAll(zip));
            }
        }
        throw new IllegalArgumentException("Unable to parse composition: no animation JSON in the zip");
    }

    private static String readAll(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = stream.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
