package auth3

import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/**
 * [PackageManager] calls that report a failed lookup (the package manager's process gone, a
 * binder failure) as [PackageLookupException] rather than as whatever the platform threw.
 */
class SafePackageManager(private val packageManager: PackageManager) {

    /** The installed package [packageName]; throws when it is not installed. */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo(packageName: String): PackageInfo = lookup {
        packageManager.getPackageInfo(packageName, 0)
    }

    /** Whether a device policy has revoked [permission] for [packageName]. */
    fun isPermissionDeniedByPolicy(permission: String, packageName: String): Boolean = lookup {
        packageManager.isPermissionRevokedByPolicy(permission, packageName)
    }

    private inline fun <T> lookup(block: () -> T): T =
        try {
            block()
        } catch (e: RuntimeException) {
            throw PackageLookupException(e)
        }

    /** The package manager could not be asked. */
    class PackageLookupException(cause: Throwable) : RuntimeException(cause)

    companion object {
        /** Runs a package manager call, turning its runtime failures into [PackageLookupException]. */
        inline fun <T> includeErrors(block: () -> T): T =
            try {
                block()
            } catch (e: RuntimeException) {
                throw PackageLookupException(e)
            }
    }

    /** The package is not installed. */
    class NameNotFoundException(name: String) : PackageManager.NameNotFoundException(name)
}
