package app.system;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Reads the package info of the app that a context belongs to.
 */
public final class PackageUtil {

    private PackageUtil() {
    }

    /**
     * A failed lookup (an unknown package or a dead package manager) is thrown as a
     * PackageLookupException.
     */
    public static PackageInfo getPackageInfo(Context context) throws PackageLookupException {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            throw new PackageLookupException(e);
        }
    }

    public static final class PackageLookupException extends Errors.UnexpectedException {
        public PackageLookupException(Throwable cause) {
            super(cause);
        }
    }
}
