/*
 * Switches the screen to the purchase progress text, clearing the confirm step and any open
 * dialog.
 */
package app.iap.upgrade

import app.nav.R

object ShowProgressReducer : (HsIapUpgradeViewState) -> HsIapUpgradeViewState {
    override fun invoke(currentState: HsIapUpgradeViewState) =
        currentState.copy(
            isConfirmUpgrade = false,
            progressDialogTextResId = R.string.purchase_progress_label,
            dialog = null
        )
}
