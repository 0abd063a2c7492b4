/*
 * Lazily creates one shared PackageHelper, guarded by locking the single holder instance.
 */
package app.support;

import android.content.Context;

public final class PackageHelperHolder {
    private static PackageHelperHolder instance = new PackageHelperHolder();

    private PackageHelper helper = null;

    public static PackageHelper getInstance(Context preliminaryContext) {
        synchronized (instance) {
            if (instance.helper == null) {
                // Prefers the application context. Only the first call's context is used; later
                // arguments are ignored once the helper exists.
                Context context =
                        (preliminaryContext.getApplicationContext() != null)
                                ? preliminaryContext.getApplicationContext()
                                : preliminaryContext;
                instance.helper = new PackageHelper(context);
            }
            return instance.helper;
        }
    }
}
