/*
 * Declares the purchase side of billing on top of purchase-change handling: launching a purchase
 * with update parameters, starting a plain subscription, and querying products. Each operation
 * reports outcomes only through its success or failure callbacks, never through a return value.
 */
package billing

import android.app.Activity
import billing.result.ErrorResult
import billing2.GoogleBillingSubscriptionUpdateParams
import billing2.GoogleSubscription

interface BillingFlow : BillingHandler {

    fun launchPurchaseFlow(
        originActivity: Activity,
        purchaseSku: String,
        updateParams: GoogleBillingSubscriptionUpdateParams,
        onFailure: (ErrorResult) -> Unit,
        onPurchaseResult: (GoogleSubscription) -> Unit,
        onUpdateResult: () -> Unit,
    )

    fun queryProducts(
        onSuccess: (List<GoogleSubscription>) -> Unit,
        onFailure: (ErrorResult) -> Unit,
    )

    val state: Int

    fun startSubscription(
        originActivity: Activity,
        purchaseSku: String,
        onFailure: (ErrorResult) -> Unit,
        onPurchaseResult: (GoogleSubscription) -> Unit,
    )
}
