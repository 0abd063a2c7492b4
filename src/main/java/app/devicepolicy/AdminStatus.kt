package app.devicepolicy

import android.content.ComponentName

/**
 * Checks on the device admins' ownership and permission policies.
 */
interface AdminStatus {
    /**
     * True if and only if some active admin has the
     * [android.app.admin.DevicePolicyManager.PERMISSION_POLICY_AUTO_DENY] policy.
     */
    fun anyAdminHasPolicy(): Boolean

    /**
     * True if and only if every active admin has the
     * [android.app.admin.DevicePolicyManager.PERMISSION_POLICY_PROMPT] policy.
     */
    fun noAdminHasPolicy(): Boolean

    /**
     * True if the package of [name] is the device owner or profile owner app.
     */
    fun isOwnerApp(name: ComponentName): Boolean

    /**
     * The components of the device admins that are currently active; the admin checks above are
     * answered over this list.
     */
    val activeAdmins: List<ComponentName>
}
