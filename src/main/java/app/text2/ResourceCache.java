package app.text2;

import android.util.LruCache;

import com.airbnb.lottie.LottieComposition;

/**
 * A singleton cache which stores glyphs by key.
 */
public final class ResourceCache {
    /**
     * Created eagerly when the class loads, so getInstance always returns this one object.
     */
    private static final ResourceCache instance = new ResourceCache();
    private final LruCache<String, LottieComposition> cache = new LruCache<String, LottieComposition>(20);

    /**
     * The constructor is package-private, so code in other packages must use getInstance.
     */
    ResourceCache() {}

    /** Returns the single cache instance. */
    public static ResourceCache getInstance() {
        return instance;
    }

    /**
     * Returns the glyph cached for the given key, or null if the key is null.
     *
     * @param key Key of the value to get from the cache.
     */
    public LottieComposition get(String key) {
        // Validate
        if (key == null)
            return null;

        // Return value
        return cache.get(key);
    }

    /**
     * Inserts the given glyph with the given key into the cache; a null key is ignored.
     *
     * @param key Key of the new value to add to the cache.
     * @param glyph Glyph to be put in the cache.
     */
    public void put(LottieComposition glyph, String key) {
        // Validate
        if (key == null)
            return;

        // Put into cache
        cache.put(key, glyph);
    }
}
