package di

import android.content.ComponentName
import app.devicepolicy.AdminStatus

class ParentalControlChecker(
  private val devicePolicyHelper: AdminStatus
) : ManagedUserHelper {

  // True when an active admin outside the listed packages passes the helper's owner check.
  private val isRestricted: Lazy<Boolean> = lazy {
    // Evaluated once on first access, so later admin changes are not seen.
    devicePolicyHelper.activeAdmins.any { admin: ComponentName ->
      !restrictedPackages.contains(admin.packageName) && devicePolicyHelper.isOwnerApp(admin)
    }
  }

  /**
   * Admins from these packages never count as restricting.
   */
  private companion object {
    private val restrictedPackages = setOf(
      "com.amazon.parentalcontrols"
    )
  }
}
