/*
 * Wraps one Context to answer package and permission questions through PackageManager,
 * AppOpsManager and Binder. Most methods delegate directly, and lookups by package name pass
 * PackageManager.NameNotFoundException to the caller. isCallingInstantApp combines the calling UID
 * with the cached check in ComposeUtils.
 */
package app.support;

import compat.AccountRecord;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

public final class PackageHelper {
    protected final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED; outside an IPC call this
     * checks the app's own permissions.
     */
    public final int checkCallingPermission(String permission) {
        return this.context.checkCallingOrSelfPermission(permission);
    }

    public final int checkPackagePermission(String permission, String packageName) {
        return this.context
                .getPackageManager()
                .checkPermission(permission, packageName);
    }

    /**
     * Flags come first here but second in the PackageManager call.
     */
    public final ApplicationInfo getAppInfo(int flags, String packageName)
            throws PackageManager.NameNotFoundException {
        return this.context
                .getPackageManager()
                .getApplicationInfo(packageName, flags);
    }

    public final CharSequence getAppLabel(String packageName)
            throws PackageManager.NameNotFoundException {
        // Fetches the ApplicationInfo with no flags, then asks for its label.
        return this.context
                .getPackageManager()
                .getApplicationLabel(
                        this.context
                                .getPackageManager()
                                .getApplicationInfo(packageName, 0));
    }

    public final PackageInfo getPackageInfo2(int flags, String packageName)
            throws PackageManager.NameNotFoundException {
        return this.context
                .getPackageManager()
                .getPackageInfo(packageName, flags);
    }

    public final boolean isCallingInstantApp() {
        // When the caller is this app's own UID, the cached answer for this context is used
        // instead of a package lookup.
        if (Binder.getCallingUid() == Process.myUid()) {
            return ComposeUtils.isInstantApp2(this.context);
        }
        if (!AccountRecord.supportsInstantApps()) {
            return false;
        }
        PackageManager pm = this.context.getPackageManager();
        // A UID with no package name yields false rather than an error.
        String packageName = pm.getNameForUid(Binder.getCallingUid());
        if (packageName != null) {
            PackageManager packageManager = this.context.getPackageManager();
            return packageManager.isInstantApp(packageName);
        }
        return false;
    }

    @TargetApi(19)
    public final boolean isAppOpAllowed(int op, String packageName) {
        // Returns true when checkPackage accepts the pair and false when it throws
        // SecurityException. A missing service raises NullPointerException, which is not caught
        // here.
        try {
            AppOpsManager mgr = (AppOpsManager) this.context.getSystemService(Context.APP_OPS_SERVICE);
            if (mgr != null) {
                mgr.checkPackage(op, packageName);
                return true;
            }
            throw new NullPointerException(
                    "context.getSystemService(Context.APP_OPS_SERVICE) is null");
        } catch (SecurityException e) {
            return false;
        }
    }

}
