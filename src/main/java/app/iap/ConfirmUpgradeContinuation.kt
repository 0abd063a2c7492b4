package app.iap

import billing2.ErrorKind
import billing2.Result
import purchase.state.PurchaseState.PurchaseOutcome.PurchaseCompleted.PurchaseSuccessState as PurchaseSuccess
import purchase.state.PurchaseState.UpgradeState

/**
 * Confirms an upgrade after a successful purchase.
 *
 * This function confirms the upgrade for the purchased subscription.
 * If the upgrade is confirmed successfully, a [UpgradeState.ConfirmUpgradeSuccessState] is returned.
 * If the confirmation fails, the confirm failure handler is notified if the error is an
 * [ErrorKind.SystemError], and a [UpgradeState.ConfirmUpgradeFailedState] is returned.
 *
 * @receiver The [RealIAPManager] that provides access to the upgrade cache and the confirm failure handler.
 * @param success The [PurchaseSuccess] containing details about the successful purchase.
 * @return The resulting [UpgradeState], either success or failure.
 */
internal suspend fun RealIAPManager.confirmUpgradePostPurchase(
    success: PurchaseSuccess
): UpgradeState {
  return when (
    val upgrade = cache.upgradePlan(success.subscription)
  ) {
    is Result.Success -> {
      // A successful call can still report that no upgrade happened. That case is treated as a
      // system error, and the failure handler is notified.
      if (upgrade.payload.successfullyUpgraded) {
        UpgradeState.ConfirmUpgradeSuccessState(upgrade.payload)
      } else {
        purchaseStore.onFlowReset()
        UpgradeState.ConfirmUpgradeFailedState(ErrorKind.SystemError("Server reported unsuccessful confirm"))
      }
    }
    is Result.Failure -> {
      // Only system errors notify the handler. Other failures are returned without notifying it.
      if (upgrade.error is ErrorKind.SystemError) {
        purchaseStore.onFlowReset()
      }
      UpgradeState.ConfirmUpgradeFailedState(upgrade.error)
    }
  }
}
