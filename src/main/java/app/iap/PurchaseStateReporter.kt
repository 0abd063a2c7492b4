/*
 * Turns purchase store callbacks into analytics log calls, tagged with the requestCode given at
 * construction. Callbacks that take a general ConfirmState pick the SKUs by subtype. A
 * ChangePlanReady logs its new and old plan SKUs, and a PurchasePlanReady logs its single plan SKU
 * with null as the old SKU. Any other state logs nothing.
 */
package app.iap

import app.analytics3.Analytics
import billing2.PurchaseFlowError
import purchase.state.PurchaseState

/**
 * Analytics reporter for purchase state transitions.
 */
class PurchaseStateReporter(
    private val analytics: Analytics,
    private val requestCode: Int,
) : IapEventListener {
    /**
     * Passed as the status argument of logPurchaseUpgrade, logUpgrade and logPlanUpgrade; it
     * starts as "unknown".
     */
    private var lastStatus: String = "unknown"

    /**
     * A flow reset is logged as a fresh start.
     */
    override fun onFlowReset() {
        analytics.logStart()
    }

    override fun onPreconfirmed(state: PurchaseState.PrepareState.ReadyState.OwnsNewPlanState) {
        // Logs a one-element list that holds the id of the subscription the user already has.
        analytics.logPlanList(mutableListOf(state.existingSubscription.subscriptionId))
    }

    override fun onPurchaseCompleted(state: PurchaseState.ConfirmState.ChangePlanReady) {
        analytics.logPurchaseUpgrade(
            requestCode,
            state.newPlan.sku,
            state.oldPlan.sku,
            lastStatus,
        )
    }

    override fun onPurchaseFailed(state: PurchaseState.ConfirmState) {
        when (state) {
            is PurchaseState.ConfirmState.ChangePlanReady -> analytics.logUpgrade(
                requestCode,
                state.newPlan.sku,
                state.oldPlan.sku,
                lastStatus,
            )

            is PurchaseState.ConfirmState.PurchasePlanReady -> analytics.logUpgrade(
                requestCode,
                state.plan.sku,
                null,
                lastStatus,
            )

            else -> Unit
        }
    }

    override fun onPurchaseCancelled(state: PurchaseState.ConfirmState) {
        // Unlike logUpgrade, logPlanView takes the new SKU first and requestCode second.
        when (state) {
            is PurchaseState.ConfirmState.ChangePlanReady -> analytics.logPlanView(
                state.newPlan.sku,
                requestCode,
                state.oldPlan.sku,
            )

            is PurchaseState.ConfirmState.PurchasePlanReady -> analytics.logPlanView(
                state.plan.sku,
                requestCode,
                null,
            )

            else -> Unit
        }
    }

    override fun onPurchaseStarted(state: PurchaseState.ConfirmState) {
        // No requestCode is sent here, only the new SKU and the old SKU or null.
        when (state) {
            is PurchaseState.ConfirmState.ChangePlanReady -> analytics.logPlanSelected(
                state.newPlan.sku,
                state.oldPlan.sku,
            )

            is PurchaseState.ConfirmState.PurchasePlanReady -> analytics.logPlanSelected(
                state.plan.sku,
                null,
            )

            else -> Unit
        }
    }

    override fun onPurchaseUpdated(state: PurchaseState.ConfirmState) {
        // Unchecked cast: any state other than ChangePlanReady throws ClassCastException, so
        // callers must pass only a ChangePlanReady.
        state as PurchaseState.ConfirmState.ChangePlanReady
        analytics.logPlanUpgrade(
            requestCode,
            state.newPlan.sku,
            state.oldPlan.sku,
            lastStatus,
        )
    }

    override fun onPurchaseError(
        state: PurchaseState.ConfirmState,
        error: PurchaseFlowError.GoogleError,
    ) {
        // The error code comes from the wrapped billing error. The message falls back to "UNKNOWN"
        // when there is no cause exception or the cause has no message.
        when (state) {
            is PurchaseState.ConfirmState.ChangePlanReady -> analytics.logPlanPurchase(
                error.error.errorCode,
                requestCode,
                state.newPlan.sku,
                state.oldPlan.sku,
                error.error.causeException?.message ?: "UNKNOWN",
            )

            is PurchaseState.ConfirmState.PurchasePlanReady -> analytics.logPlanPurchase(
                error.error.errorCode,
                requestCode,
                state.plan.sku,
                null,
                error.error.causeException?.message ?: "UNKNOWN",
            )

            else -> Unit
        }
    }
}
