/*
 * Exposes the session store and intent launcher an activity depends on.
 */
package auth3

public interface ActivityDeps {
    public val sessionStore: SafePackageManager
    public val intentLauncher: IntentLauncher
}
