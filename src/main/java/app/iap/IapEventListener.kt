/*
 * Declares callbacks for the stages of a purchase flow; most take the ConfirmState of the
 * purchase, while completion takes a ChangePlanReady, preconfirmation takes an OwnsNewPlanState
 * and onFlowReset takes nothing.
 */
package app.iap

import billing2.PurchaseFlowError
import purchase.state.PurchaseState.ConfirmState
import purchase.state.PurchaseState.ConfirmState.ChangePlanReady
import purchase.state.PurchaseState.PrepareState.ReadyState.OwnsNewPlanState

/**
 * Interface to handle different kinds of events in the purchase flow.
 */
interface IapEventListener {
    fun onPurchaseStarted(purchaseState: ConfirmState)
    fun onPurchaseCompleted(confirmedState: ChangePlanReady)
    fun onPurchaseCancelled(purchaseState: ConfirmState)
    fun onPreconfirmed(preConfirmedState: OwnsNewPlanState)
    fun onPurchaseFailed(purchaseState: ConfirmState)
    /**
     * Unlike onPurchaseFailed, this also carries the Google billing error.
     */
    fun onPurchaseError(
        purchaseState: ConfirmState,
        purchaseFlowError: PurchaseFlowError.GoogleError,
    )
    fun onPurchaseUpdated(purchaseState: ConfirmState)
    fun onFlowReset()
}
