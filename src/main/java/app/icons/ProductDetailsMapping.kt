/*
 * Maps a Play Billing SkuDetails onto the app's GoogleSkuDetails, copying its text and price
 * fields and turning its period strings into java.time.Period values.
 */
package app.icons

import billing2.GoogleSkuDetails
import billing2.ProductType
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import java.time.Period

	fun toProductDetails(details: SkuDetails): GoogleSkuDetails {
		// Any type other than in-app or subscription throws instead of producing a product.
		val productType = when(details.type) {
			BillingClient.SkuType.INAPP -> ProductType.InAppProduct
			BillingClient.SkuType.SUBS -> ProductType.Subscription
			else -> error("Product type ${details.type} is unexpected")
		};
		return GoogleSkuDetails(
				title = details.title,
				type = productType,
				sku = details.sku,
				description = details.description,
				formattedPrice = details.price,
				priceCurrencyCode = details.priceCurrencyCode,
				priceInMicros = details.priceAmountMicros,
				freeTrialPeriod = details.freeTrialPeriod.takeIf {
					// An empty free-trial period becomes null and never reaches Period.parse,
					// which throws on empty text; "P7D" parses to seven days.
					it.isNotEmpty()
				}?.let { Period.parse(details.freeTrialPeriod) },
				subscriptionPeriod = Period.parse(details.subscriptionPeriod),
				introductoryFormattedPrice = details.introductoryPrice,
				introductoryPriceAmountMicros = details.introductoryPriceAmountMicros,
				introductoryPriceCycles = details.introductoryPriceCycles,
				introductoryPricePeriod = details.introductoryPricePeriod.takeIf {
					// The introductory period follows the same rule: empty reads as null, and
					// "P1M" parses to one month.
					it.isNotEmpty()
				}?.let { Period.parse(details.introductoryPricePeriod) }
		);
	}
