package iap.launcher

import androidx.fragment.app.Fragment
import app.model.UserState
import com.dropbox.common.activity.BaseActivity

/**
 * Opens the upgrade screen for a plan; implemented by iap.upgrade.IapUpgradeNavigator.
 */
interface IapUpgradeLauncher {
    fun launchFromFragment(fragment: Fragment, user: UserState.LoggedInUser, fromSignatureRequest: Boolean, sku: String)

    fun launchFromActivity(activity: BaseActivity, user: UserState.LoggedInUser, fromSignatureRequest: Boolean, sku: String)
}
