package app.iap

import com.dropbox.hellosign.iap.impl.view.HsIapUpgradeFragment

/**
 * Injects the upgrade fragment.
 */
interface ConversionResult {
    fun inject(fragment: HsIapUpgradeFragment)
}
