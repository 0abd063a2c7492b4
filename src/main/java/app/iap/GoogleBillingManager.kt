package app.iap

import billing2.BillingResult
import billing2.GoogleBillingError
import billing2.GoogleSkuDetails
import billing2.GoogleSubscription
import billing2.Result

/**
 * Google Billing Manager extending the [BillingFlow] interface with SKU details and purchase queries.
 */
interface GoogleBillingManager : BillingFlow {
    /**
     * The current response code.
     */
    val responseCode: Int

    /**
     * Fetches product details (SKU details) for the given [skus] list.
     */
    suspend fun queryProductDetails(skuList: List<String>): Result<List<GoogleSkuDetails>, BillingResult>

    /**
     * Queries the current purchases.
     */
    suspend fun queryPurchases(): Result<List<GoogleSubscription>, GoogleBillingError>
}
