/*
 * Asks the cache to upgrade the existing subscription and maps the result to a confirm state. Only
 * a success flagged successfullyUpgraded gives ConfirmExistingSubSuccessState; every other case
 * becomes the change state's error confirm state.
 */
package app.iap

import billing2.ErrorKind
import billing2.Result
import purchase.state.PurchaseState

/**
 * Confirms a plan change for an existing subscription with the server and maps the result to a confirm state.
 */
internal fun validateChangePlanExistingSubscription(
    iapManager: RealIAPManager,
    changeState: PurchaseState.PrepareState.ReadyState.ChangePlanReadyState,
): PurchaseState.ConfirmState {
    val upgrade = iapManager.cache.upgradePlan(changeState.existingSubscription)
    return when (upgrade) {
        is Result.Success -> {
            if (upgrade.payload.successfullyUpgraded) {
                PurchaseState.ConfirmState.ConfirmExistingSubSuccessState(upgrade.payload)
            } else {
                // A success whose payload says the upgrade didn't happen is treated as a system
                // error, so the flow is reset too.
                iapManager.purchaseStore.onFlowReset()
                changeState.toConfirmState(
                    ErrorKind.SystemError("Server reported unsuccessful confirm"),
                )
            }
        }

        is Result.Failure -> {
            // Only system errors reset the flow; other error kinds are mapped without notifying
            // listeners.
            if (upgrade.error is ErrorKind.SystemError) {
                iapManager.purchaseStore.onFlowReset()
            }
            changeState.toConfirmState(upgrade.error)
        }
    }
}
