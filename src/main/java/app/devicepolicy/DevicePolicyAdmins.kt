/*
 * Answers questions about the device's active admins by reading their list from
 * DevicePolicyManager and asking PolicyChecker about each admin in turn.
 */
package app.devicepolicy

import android.app.admin.DevicePolicyManager
import android.content.ComponentName

class DevicePolicyAdmins(
    private val devicePolicyManager: DevicePolicyManager,
    private val devicePolicyWrapper: PolicyChecker
) : AdminStatus {

    override fun anyAdminHasPolicy(): Boolean {
        val admins = activeAdmins
        // An empty admin list gives false here but true in noAdminHasPolicy, the same results any
        // and all give on an empty list.
        return if (admins.isNotEmpty()) {
            admins.any { name ->
                devicePolicyWrapper.hasAutoDenyPolicy(devicePolicyManager, name)
            }
        } else {
            false
        }
    }

    override fun noAdminHasPolicy(): Boolean {
        val admins = activeAdmins
        return if (admins.isNotEmpty()) {
            admins.all { name ->
                devicePolicyWrapper.hasNoPermissionPolicy(devicePolicyManager, name)
            }
        } else {
            true
        }
    }

    override fun isOwnerApp(name: ComponentName): Boolean {
        return devicePolicyWrapper.isDeviceOrProfileOwner(devicePolicyManager, name)
    }

    /**
     * A null admin list from the manager reads as an empty list.
     */
    override val activeAdmins: List<ComponentName>
        get() = devicePolicyManager.activeAdmins.orEmpty()
}
