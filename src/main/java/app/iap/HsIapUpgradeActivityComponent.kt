package app.iap

import com.dropbox.hellosign.iap.impl.view.HsIapUpgradeActivity

/**
 * Injects the upgrade activity; the signed-in user's component implements it.
 */
interface HsIapUpgradeActivityComponent {
    fun inject(activity: HsIapUpgradeActivity)
}
