/*
 * Opens the in-app upgrade screen for a logged-in user, either from a fragment or from an
 * activity. Both entry points build the same intent from the user's id and the given sku, with
 * isConfirmUpgrade set to false.
 */
package iap.upgrade

import androidx.fragment.app.Fragment
import app.model.UserState
import com.dropbox.common.activity.BaseActivity
import com.dropbox.hellosign.iap.impl.view.HsIapUpgradeActivity
import iap.launcher.IapUpgradeLauncher

class IapUpgradeNavigator : IapUpgradeLauncher {
    override fun launchFromFragment(
        fragment: Fragment,
        user: UserState.LoggedInUser,
        fromSignatureRequest: Boolean,
        sku: String
    ) {
        // requireActivity throws if the fragment has no host activity, so this can only be called
        // while the fragment is attached.
        fragment.startActivity(
            HsIapUpgradeActivity.createIntent(
                context = fragment.requireActivity(),
                userId = user.userId,
                sku = sku,
                isConfirmUpgrade = false
            )
        )
    }

    override fun launchFromActivity(
        activity: BaseActivity,
        user: UserState.LoggedInUser,
        fromSignatureRequest: Boolean,
        sku: String
    ) {
        // Here the activity itself serves as the intent's context.
        activity.startActivity(
            HsIapUpgradeActivity.createIntent(
                context = activity,
                userId = user.userId,
                sku = sku,
                isConfirmUpgrade = false
            )
        )
    }

}
