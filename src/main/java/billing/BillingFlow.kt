package billing

import android.app.Activity
import billing2.GoogleBillingSubscriptionUpdateParams

/**
 * Implementers must also handle onPurchasesChanged from BillingHandler.
 */
interface BillingFlow : BillingHandler {

    /**
     * Success, failure and user cancellation arrive through separate callbacks, and only
     * cancellation carries no value.
     */
    fun launchPurchaseFlow(
        activity: Activity,
        productId: String,
        params: GoogleBillingSubscriptionUpdateParams,
        onResult: (Any?) -> Unit,
        onFailure: (Any?) -> Unit,
        onCancel: () -> Unit
    )

    fun queryProducts(
        params: (Any?) -> Unit,
        onFailure: (Any?) -> Unit
    )

    val state: Int

    fun startSubscription(
        activity: Activity,
        productId: String,
        onSuccess: (Any?) -> Unit,
        onFailure: (Any?) -> Unit
    )
}
