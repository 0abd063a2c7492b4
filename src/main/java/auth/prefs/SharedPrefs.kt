package auth.prefs

/**
 * Interface for persisting arbitrary key-value pairs
 */
public interface SharedPrefs {
    /**
     * A null value clears the key, and get returns null for an absent key.
     */
    public operator fun set(key: String, value: String?)
    public operator fun get(key: String): String?
}
