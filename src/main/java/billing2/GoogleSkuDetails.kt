package billing2

import java.time.Period

/**
 * App alias for com.android.billingclient.api.SkuDetails
 */
data class GoogleSkuDetails(
    val title: String,
    val type: ProductType,
    val sku: String,
    val description: String,
    val formattedPrice: String,
    val priceCurrencyCode: String,
    val priceInMicros: Long,

    val freeTrialPeriod: Period?,
    val subscriptionPeriod: Period?,

    val introductoryFormattedPrice: String?,
    val introductoryPriceAmountMicros: Long?,
    val introductoryPriceCycles: Int?,
    val introductoryPricePeriod: Period?
)
