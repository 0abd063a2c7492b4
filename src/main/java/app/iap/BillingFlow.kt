package app.iap

import android.app.Activity
import billing2.GoogleBillingSubscriptionUpdateParams
import billing2.GoogleFailure
import billing2.GoogleSubscription

/**
 * Reports its result only through the callbacks. The continuation helpers wrap this so that a
 * coroutine suspends until one callback resumes it. Passing null update params means a plain
 * purchase rather than a plan change.
 */
interface BillingFlow {
    /**
     * Launches the billing flow for the given [sku].
     *
     * @param activity The current Activity hosting the flow.
     * @param sku The SKU (product ID) to purchase.
     * @param billingUpdateParams Optional parameters for subscription updates.
     * @param onPurchaseError Callback invoked on purchase error with a [GoogleFailure].
     * @param onPurchaseSubscription Callback invoked upon successful subscription purchase.
     * @param onPurchaseCancelled Callback invoked if the purchase flow is cancelled.
     */
    fun launchPurchaseFlow(
        activity: Activity,
        sku: String,
        billingUpdateParams: GoogleBillingSubscriptionUpdateParams?,
        onPurchaseError: (GoogleFailure) -> Unit,       // failed
        onPurchaseSubscription: (GoogleSubscription) -> Unit,
        onPurchaseCancelled: () -> Unit
    )
}
