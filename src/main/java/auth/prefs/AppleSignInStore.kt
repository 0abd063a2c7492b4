package auth.prefs

/**
 * Storage interface for persisting Apple Sign In credentials
 */
public interface AppleSignInStore {
    /**
     * Each value is null when nothing is stored, and assigning null clears it.
     */
    public var verifierCode: String?
    public var nonce: String?
}
