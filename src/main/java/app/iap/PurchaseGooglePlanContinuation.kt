package app.iap

import android.app.Activity
import billing2.GoogleFailure
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import purchase.state.PurchaseState.ConfirmState
import purchase.state.PurchaseState.PurchaseOutcome

/**
 * Initiates a purchase flow for the given [activity] and [purchaseState].
 *
 * This function suspends until the purchase flow reports a success or a failure
 * and returns a [PurchaseOutcome].
 *
 * @receiver The [RealIAPManager] that handles the billing functionality.
 * @param activity The [Activity] that will display the purchase flow.
 * @param purchaseState The [ConfirmState] containing the plan details to purchase.
 * @return The [PurchaseOutcome] representing the result of the purchase.
 */
internal suspend fun RealIAPManager.purchaseGooglePlan(
    activity: Activity,
    purchaseState: ConfirmState.PurchasePlanReady,
): PurchaseOutcome = suspendCoroutine { cont ->
    billing.launchPurchaseFlow(
        activity,
        purchaseState.plan.sku,
        null,
        { failure ->
            cont.resume(purchaseState.toPurchaseOutcome(failure))
        },
        { sub ->
            cont.resume(PurchaseOutcome.PurchaseCompleted.PurchaseSuccessState(sub))
        },
        NoOpCallback
    )
}
