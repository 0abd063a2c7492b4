/*
 * Does the same mapping as validateChangePlanExistingSubscription, for an OwnsNewPlanState. A
 * success with successfullyUpgraded gives ConfirmExistingSubSuccessState, and anything else
 * becomes the owned plan's error confirm state.
 */
package app.iap

import billing2.ErrorKind
import billing2.Result
import purchase.state.PurchaseState

/**
 * Confirms ownership of the new plan with the server and maps the result to a confirm state.
 */
internal fun validateNewPlanOwnershipState(
    iapManager: RealIAPManager,
    ownsNewPlan: PurchaseState.PrepareState.ReadyState.OwnsNewPlanState,
): PurchaseState.ConfirmState {
    val upgrade = iapManager.cache.upgradePlan(ownsNewPlan.existingSubscription)
    return when (upgrade) {
        is Result.Success -> {
            if (upgrade.payload.successfullyUpgraded) {
                PurchaseState.ConfirmState.ConfirmExistingSubSuccessState(upgrade.payload)
            } else {
                iapManager.purchaseStore.onFlowReset()
                ownsNewPlan.toConfirmState(
                    ErrorKind.SystemError("Server reported unsuccessful upgrade"),
                )
            }
        }

        is Result.Failure -> {
            // Non-system errors are mapped without a reset, while an unsuccessful success payload
            // above always resets.
            if (upgrade.error is ErrorKind.SystemError) {
                iapManager.purchaseStore.onFlowReset()
            }
            ownsNewPlan.toConfirmState(upgrade.error)
        }
    }
}
