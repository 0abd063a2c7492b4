package app.devicepolicy

import android.app.admin.DevicePolicyManager
import android.content.ComponentName

/**
 * Provides checks on the state of a [ComponentName]'s device policy.
 */
interface PolicyChecker {
    /**
     * Returns true if the admin has the default permission policy, or if the
     * policy can't be read.
     */
    fun hasNoPermissionPolicy(
        devicePolicyManager: DevicePolicyManager,
        admin: ComponentName
    ): Boolean

    /**
     * Returns true if the admin is the device owner or profile owner of this
     * user, or if that can't be checked.
     */
    fun isDeviceOrProfileOwner(
        devicePolicyManager: DevicePolicyManager,
        admin: ComponentName
    ): Boolean

    /**
     * Returns true if [admin] has the [DevicePolicyManager.PERMISSION_POLICY_AUTO_DENY] policy set,
     * or if the policy can't be read.
     */
    fun hasAutoDenyPolicy(
        devicePolicyManager: DevicePolicyManager,
        admin: ComponentName
    ): Boolean
}
