package app.pricing

import androidx.annotation.StringRes
import com.dropbox.app.hellosign.R.string as Strings

/**
 * The essentials plan's price label, shown by settings and the upgrade screen: a string resource
 * and the formatted price it takes as its argument (blank when there is none).
 */
sealed class EssentialsPlanPriceResult(@StringRes val labelResId: Int, val price: String) {
    /** No price loaded yet: the given label, else the price-less one (a label is always shown). */
    class Unknown(@StringRes labelResId: Int) :
        EssentialsPlanPriceResult(labelResId.takeIf { it != 0 } ?: Strings.upgrade_monthly_label, "")

    /** The price-less label; settings shows its upgrade banner only with it. */
    data object Default : EssentialsPlanPriceResult(Strings.upgrade_monthly_label, "")

    /** The entitlements could not be refreshed: the price-less label. */
    data object Unavailable : EssentialsPlanPriceResult(Strings.upgrade_monthly_label, "")

    /** A label with the store's price, or the price-less label when the plan was not found. */
    class Price(@StringRes title: Int, priceLabel: String) : EssentialsPlanPriceResult(title, priceLabel)
}
