package app.iap

import android.app.Activity
import billing2.GoogleBillingSubscriptionUpdateParams
import billing2.GoogleFailure
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import purchase.state.PurchaseState.ConfirmState.ChangePlanReady
import purchase.state.PurchaseState.PurchaseOutcome

/**
 * Handles the process of changing a plan through Google's billing flow.
 *
 * This function suspends until the purchase flow reports a failure or a cancellation
 * and returns a [PurchaseOutcome].
 *
 * @receiver The [RealIAPManager] that handles the billing functionality.
 * @param activity The [Activity] that is displaying the billing flow.
 * @param purchaseState The [ChangePlanReady] containing details about the plan to be changed.
 * @return The [PurchaseOutcome] indicating the result of the purchase.
 */
internal suspend fun RealIAPManager.changeGooglePlan(
    activity: Activity,
    purchaseState: ChangePlanReady,
): PurchaseOutcome = suspendCoroutine { cont ->
    // launch google purchase flow
    billing.launchPurchaseFlow(
        activity,
        purchaseState.newPlan.sku,
        GoogleBillingSubscriptionUpdateParams(
            originalPurchaseToken = purchaseState.existingSubscription.token,
            subscriptionUpdateMode = purchaseState.updateMode,
            originalSubscriptionId = purchaseState.oldPlan.sku,
        ),
        {
            // on failure
            cont.resume(purchaseState.toPurchaseOutcome(it))
        },
        { newSub ->
            // on purchase success: not reported through this callback
        },
        {
            // on purchased cancelled
            cont.resume(PurchaseOutcome.PurchaseCompleted.NoOpState)
        }
    )
}
