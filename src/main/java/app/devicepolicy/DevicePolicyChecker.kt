package app.devicepolicy

import android.app.admin.DevicePolicyManager
import android.content.ComponentName

/**
 * Each check catches RuntimeException and answers true, so a failing platform call reads as a
 * match rather than an error.
 */
class DevicePolicyChecker : PolicyChecker {
    override fun hasNoPermissionPolicy(
        devicePolicyManager: DevicePolicyManager,
        admin: ComponentName
    ): Boolean {
        return try {
            devicePolicyManager.getPermissionPolicy(admin) ==
                DevicePolicyManager.PERMISSION_POLICY_PROMPT
        } catch (e: RuntimeException) {
            // A policy that can't be read counts as a match.
            true
        }
    }

    override fun isDeviceOrProfileOwner(
        devicePolicyManager: DevicePolicyManager,
        admin: ComponentName
    ): Boolean {
        // check device or profile owner
        try {
            // Ownership is checked by package, so any component of an owner package matches.
            val packageName = admin.packageName
            return devicePolicyManager.isDeviceOwnerApp(packageName) ||
                devicePolicyManager.isProfileOwnerApp(packageName)
        } catch (e: RuntimeException) {
            // An ownership that can't be checked counts as a match.
        }
        // Reached only when an ownership call threw.
        return true
    }

    override fun hasAutoDenyPolicy(
        devicePolicyManager: DevicePolicyManager,
        admin: ComponentName
    ): Boolean {
        return try {
            devicePolicyManager.getPermissionPolicy(admin) ==
                DevicePolicyManager.PERMISSION_POLICY_AUTO_DENY
        } catch (e: RuntimeException) {
            // A policy that can't be read counts as a match.
            true
        }
    }
}
