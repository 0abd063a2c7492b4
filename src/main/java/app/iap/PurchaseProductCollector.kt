/*
 * Runs one purchase attempt as a flow: it validates the request, fetches SKU details,
 * acknowledges, launches the billing flow and, after a completed purchase, queries purchases. Each
 * stage's result is emitted as an event through toEffect before the next stage runs. Each stage's
 * state decides whether the flow goes on, and the purchaseStore listeners are notified at fixed
 * points, so they see calls in stage order.
 */
package app.iap

import android.app.Activity
import billing.PurchaseFlowEvent
import kotlinx.coroutines.flow.FlowCollector
import purchase.state.PurchaseState

/**
 * Purchase product flow that emits external [PurchaseFlowEvent] effects while driving internal [PurchaseState].
 */
internal suspend fun FlowCollector<PurchaseFlowEvent>.purchaseProduct(
    request: PurchaseState.PlanIntent,
    iapManager: RealIAPManager,
    activity: Activity,
) {
    // Emitted before any work, so collectors see the start even when validation fails.
    emit(PurchaseFlowEvent.Started)
    val validation = RealIAPManager.validateRequest(iapManager, request)
    emit(validation.toEffect())
    // A failed validation has already been emitted above; only the flow stops here.
    if (validation !is PurchaseState.ValidationState.ValidatedState) return

    val prepare = RealIAPManager.fetchSkuDetails(iapManager, validation)
    emit(prepare.toEffect())
    // Any prepare state that isn't ready ends the flow after its event is emitted.
    if (prepare !is PurchaseState.PrepareState.ReadyState) return
    if (prepare is PurchaseState.PrepareState.ReadyState.OwnsNewPlanState) {
        iapManager.purchaseStore.onPreconfirmed(prepare)
    }

    val confirm = RealIAPManager.acknowledgeItem(iapManager, prepare)
    emit(confirm.toEffect())
    if (confirm is PurchaseState.ConfirmState.ChangePlanReady) {
        iapManager.purchaseStore.onPurchaseCompleted(confirm)
    }
    // An ExistingSubResult restores purchases and stops without launching billing; every other
    // confirm state goes on toward the launch step.
    if (confirm is PurchaseState.ConfirmState.ExistingSubResult) {
        iapManager.restorePurchases()
        return
    } else {
        emit(PurchaseFlowEvent.LaunchingPurchase)
        iapManager.purchaseStore.onPurchaseCancelled(confirm)
    }

    // Only the two ready states launch billing; the ConfirmExistingSub states return here without
    // emitting an outcome event.
    val outcome = when (confirm) {
        is PurchaseState.ConfirmState.ChangePlanReady -> RealIAPManager.launchPurchaseFlow(
            activity,
            iapManager,
            confirm,
        )

        is PurchaseState.ConfirmState.PurchasePlanReady -> RealIAPManager.launchSubscriptionFlow(
            activity,
            iapManager,
            confirm,
        )

        is PurchaseState.ConfirmState.ConfirmExistingSubFailedState,
        is PurchaseState.ConfirmState.ConfirmExistingSubForPlanChangeFailedState -> return

        is PurchaseState.ConfirmState.ConfirmExistingSubSuccessState -> return
    }
    emit(outcome.toEffect())

    // An outcome that isn't completed only notifies the store: a GooglePlayFailedState passes its
    // error on, an IdleState is reported through onPurchaseStarted, and others do nothing.
    if (outcome !is PurchaseState.PurchaseOutcome.PurchaseCompleted) {
        when (outcome) {
            is PurchaseState.PurchaseOutcome.GooglePlayFailedState -> iapManager.purchaseStore.onPurchaseError(
                confirm,
                outcome.error,
            )

            is PurchaseState.PurchaseOutcome.IdleState -> iapManager.purchaseStore.onPurchaseStarted(confirm)

            else -> Unit
        }
        return
    }
    // A completed outcome restores purchases before branching. Any completed outcome other than
    // NoOpState is cast to PurchaseSuccessState, so any other PurchaseCompleted subtype would
    // throw ClassCastException.
    iapManager.purchaseStore.onPurchaseFailed(confirm)
    iapManager.restorePurchases()
    when (outcome) {
        is PurchaseState.PurchaseOutcome.PurchaseCompleted.NoOpState -> {
            iapManager.purchaseStore.onPurchaseUpdated(confirm)
        }
        else -> {
            val upgrade = RealIAPManager.queryPurchases(
                iapManager,
                outcome as PurchaseState.PurchaseOutcome.PurchaseCompleted.PurchaseSuccessState,
            )
            emit(upgrade.toEffect())
        }
    }
}
