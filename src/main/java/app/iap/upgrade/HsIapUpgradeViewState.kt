package app.iap.upgrade

import app.alert.HsAlertDialogModel as AlertDialogModel
import app.pricing.EssentialsPlanPriceResult

// UI state that gets displayed based on user actions / side-effects
data class HsIapUpgradeViewState(
    val isButtonInProgress: Boolean = true,
    val isEndIapFlow: Boolean = false,
    val isConfirmUpgrade: Boolean = false,
    val essentialsPlanPriceResult: EssentialsPlanPriceResult = EssentialsPlanPriceResult.Unknown(0),
    val progressDialogTextResId: Int = 0,
    val dialog: AlertDialogModel? = null
)
