package app.iap

import billing2.ErrorKind
import billing2.GoogleProduct
import billing2.GooglePurchase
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
    suspend fun fetchSkuDetails(skus: List<String>): Result<List<GoogleProduct>, ErrorKind>

    /**
     * Queries the current purchases.
     */
    suspend fun queryPurchases(): Result<Pair<List<GoogleSubscription>, List<GooglePurchase>>, ErrorKind>
}
