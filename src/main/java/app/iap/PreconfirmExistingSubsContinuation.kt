package app.iap

import purchase.state.PurchaseState.ConfirmState
import purchase.state.PurchaseState.PrepareState.ReadyState
import purchase.state.PurchaseState.PrepareState.ReadyState.ChangePlanReadyState
import purchase.state.PurchaseState.PrepareState.ReadyState.OwnsNewPlanState
import purchase.state.PurchaseState.PrepareState.ReadyState.PurchasePlanReadyState

/**
 * Pre-confirms existing subscriptions based on the provided [readyState].
 *
 * Depending on the type of [ReadyState]:
 * - For [ChangePlanReadyState], it acknowledges the purchase.
 * - For [OwnsNewPlanState], it consumes the product.
 * - For [PurchasePlanReadyState], it simply returns a [ConfirmState.PurchasePlanReady].
 *
 * @receiver The [RealIAPManager] that handles the billing operations.
 * @param readyState The current state result from preparing an existing subscription.
 * @return A [ConfirmState] representing the result of the preconfirmation.
 */
internal suspend fun RealIAPManager.preconfirmExistingSubs(
    readyState: ReadyState,
): ConfirmState {
    // The when is exhaustive over the ready states, so a new ReadyState subtype must be handled
    // here. Only a plain purchase skips the billing call and passes its plan straight through.
    return when (readyState) {
        is ChangePlanReadyState -> validateChangePlanExistingSubscription(this, readyState)
        is OwnsNewPlanState -> validateNewPlanOwnershipState(this, readyState)
        is PurchasePlanReadyState -> ConfirmState.PurchasePlanReady(readyState.plan)
    }
}
