/*
 * Looks up the displayed price of one subscription in the billing entitlements, on the IO
 * dispatcher, and turns it into a price result for the upgrade screen. One instance is kept per
 * app scope.
 */
package app.upgrade

import app.coroutines.DispatcherSet
import app.iap.BillingActions
import billing2.Product
import billing2.Result
import app.scope.AppScope
import com.dropbox.app.hellosign.R.string as Strings
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import kotlinx.coroutines.withContext
import app.pricing.EssentialsPlanPriceResult

/**
 * Fetch current entitlements and extract the product's formatted price label. Returns
 * [EssentialsPlanPriceResult.Unavailable] if entitlement refresh fails. If [subscriptionId] is not found, returns
 * the static price-less label.
 */
@SingleIn(AppScope::class)
public class UpgradePlanInteractor(
  private val iapManager: BillingActions,
  private val dispatchers: DispatcherSet,
) {
  suspend fun getPriceResult(subscriptionId: String): EssentialsPlanPriceResult =
    withContext(dispatchers.io) {
      when (val result = iapManager.refreshEntitlements()) {
        is Result.Failure -> EssentialsPlanPriceResult.Unavailable
        is Result.Success -> {
          // When several plans hold products with the same subscriptionId, the last one wins. An
          // owned product may have no pricing details, and any missing value becomes an empty
          // label.
          val label =
            result
              .payload
              .plans
              .flatMap { it.products }
              .lastOrNull { it.subscriptionId == subscriptionId }
              ?.let { product ->
                when (product) {
                  is Product.OwnedProduct -> product.productPricingDetails?.formattedPrice
                  is Product.PurchasableProduct -> product.productPricingDetails.formattedPrice
                }
              }.orEmpty()
          // A blank label, such as one of only whitespace, also selects the plain title, yet
          // priceLabel still carries that label unchanged.
          EssentialsPlanPriceResult.Price(
            title =
              if (label.isNotBlank()) {
                Strings.upgrade_monthly_with_price_label
              } else {
                Strings.upgrade_monthly_label
              },
            priceLabel = label,
          )
        }
      }
    }
}
