/*
 * Resets the confirm flag and progress text, leaving other state untouched.
 */
package app.iap.upgrade

object ClearDialogReducer : (HsIapUpgradeViewState) -> HsIapUpgradeViewState {
    override fun invoke(currentState: HsIapUpgradeViewState) =
        currentState.copy(isConfirmUpgrade = false, progressDialogTextResId = 0)
}
