package app.iap.upgrade

import app.alert.AlertDialogModel
import plans.PriceResult

// UI state that gets displayed based on user actions / side-effects
data class HsIapUpgradeViewState(
    val isButtonInProgress: Boolean = true,
    val isEndIapFlow: Boolean = false,
    val isConfirmUpgrade: Boolean = false,
    val essentialsPlanPriceResult: PriceResult = PriceResult.Empty(0),
    val progressDialogTextResId: Int = 0,
    val dialog: AlertDialogModel? = null
)
