package app.analytics.events;

/**
 * The types of lock-screen unlocking mechanisms we're using.
 */
public enum UnlockMethod {
    /**
     * The constant names are the text LockscreenEvent writes as "type".
     */
    PASSCODE,
    FINGERPRINT;
}
