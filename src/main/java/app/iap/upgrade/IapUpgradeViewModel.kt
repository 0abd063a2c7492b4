/*
 * Drives an in-app upgrade screen by holding its state in a MutableStateFlow that the UI observes
 * through viewState. Every change goes through updateState, which applies a reducer (a lambda or
 * one of the reducer objects) to the current state. loadIapData fills in the price and releases
 * the button. purchaseSku collects purchase results from BillingActions and turns each one into
 * progress, success or failure dialog state. Dialog buttons call back into confirmUpgrade and
 * endIapFlow, so retries and exit go through the same state.
 */
package app.iap.upgrade

import sign.repository.AccountInfoRepository as HsAccountInfoRepository
import analytics.events.EventTracker
import analytics4.AdjustTracker
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alert.HsAlertDialogModel as AlertDialogModel
import app.iap.BillingActions
import app.nav.R
import billing2.PurchaseResult2
import billing2.RestoreRequired
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.upgrade.UpgradePlanInteractor
import purchases.events.ActionSurface
import purchases.events.ProductPurchaseSuccessEvent
import purchases.events.TapCloseEvent
import purchases.events.TapPurchasePlanEvent
import purchases.events.TapSubscriptionUrlEvent

class IapUpgradeViewModel(
    private val analyticsLogger: EventTracker,
    private val iapManager: BillingActions,
    private val hsAccountInfoRepository: HsAccountInfoRepository,
    private val upgradePlanInteractor: UpgradePlanInteractor,
    private val adjustManager: AdjustTracker
) : ViewModel() {
    /**
     * Starts from the data-class defaults, so the button shows as in progress until loadIapData
     * finishes.
     */
    private val mutableViewState = MutableStateFlow(HsIapUpgradeViewState())

    // Public APIs
    val viewState: Flow<HsIapUpgradeViewState>
        get() = mutableViewState

    /**
     * Always reports HS_ESSENTIALS_1M_SKU, whatever SKU was passed to purchaseSku; purchaseSku
     * calls this after a confirmed purchase.
     */
    fun trackEssentialsPlanSelected() {
        ProductPurchaseSuccessEvent().apply {
            setActionSurface(ActionSurface.UPGRADE_ACCOUNT)
            setProductId(HS_ESSENTIALS_1M_SKU)
            logTo(analyticsLogger)
        }
    }

    fun trackEssentialsPlanViewed() {
        TapPurchasePlanEvent().apply {
            setActionSurface(ActionSurface.UPGRADE_ACCOUNT)
            setProductId(HS_ESSENTIALS_1M_SKU)
            logTo(analyticsLogger)
        }
    }

    fun loadIapData() {
        // Fetch pricing data
        viewModelScope.launch {
            // The coroutine suspends here, so state is only touched once the price result is back.
            val essentialsPlanPriceData = upgradePlanInteractor.getPriceResult(HS_ESSENTIALS_1M_SKU)
            // Both fields change in one reducer, so the UI never sees the price while the button
            // is still in progress.
            updateState { copy(isButtonInProgress = HS_IS_BUTTON_IN_PROGRESS_FALSE, essentialsPlanPriceResult = essentialsPlanPriceData) }
        }
    }

    fun trackUpgradeScreenViewed() {
        TapCloseEvent().apply {
            setActionSurface(ActionSurface.UPGRADE_ACCOUNT)
            logTo(analyticsLogger)
        }
    }

    /**
     * Records which subscription link was opened, tagged with the upgrade surface.
     */
    fun trackUpgradeUrlOpened(url: String) {
        TapSubscriptionUrlEvent().apply {
            setActionSurface(ActionSurface.UPGRADE_ACCOUNT)
            setUrlSelected(url)
            logTo(analyticsLogger)
        }
    }

    /**
     * showProgress only controls the early progress state; a later successful store purchase
     * result shows the progress dialog either way.
     */
    fun purchaseSku(activity: FragmentActivity?, sku: String, showProgress: Boolean) {
        if(showProgress) {
            updateState(ShowProgressReducer)
        }

        viewModelScope.launch {
            // Results are handled one at a time in emission order inside this coroutine, so one
            // purchase can move the state through progress, then success or failure.
            iapManager.startPlanChange(activity!!, sku)
                .collect {
                    if (it is PurchaseResult2.GooglePlaySuccessfulPurchase) {
                        showProgressDialog()
                    } else if (it is PurchaseResult2.ConfirmSucceeded || it is PurchaseResult2.ConfirmExistingSubscriptionSucceeded) {
                        // Called before the success dialog is published.
                        hsAccountInfoRepository.refreshAccountUsageInfo()
                        // Clears the confirm flag and progress text and replaces any dialog; both
                        // dismissing and confirming end the flow.
                        updateState {
                            copy(
                                isConfirmUpgrade = false,
                                progressDialogTextResId = 0,
                                dialog = AlertDialogModel(
                                    titleResId = R.string.purchase_success_title_label,
                                    textResId = R.string.purchase_success_text_label,
                                    onDismissRequest = ::endIapFlow,
                                    confirmButtonTextResId = R.string.purchase_success_button_label,
                                    onConfirmButtonClicked = ::endIapFlow,
                                )
                            )
                        }
                        trackEssentialsPlanSelected()
                        // Only a fresh confirmation is reported to adjustManager; a confirmed
                        // existing subscription is not.
                        if (it is PurchaseResult2.ConfirmSucceeded) {
                            adjustManager.trackDirectPurchase()
                        }
                    } else if (it is PurchaseResult2.ConfirmFailure ||
                        it is PurchaseResult2.ConfirmExistingSubscriptionFailure
                    ) {
                        // The retry button calls confirmUpgrade, which reopens the confirmation
                        // step rather than buying again directly.
                        updateState {
                            copy(
                                isConfirmUpgrade = false,
                                progressDialogTextResId = 0,
                                dialog = AlertDialogModel(
                                    titleResId = R.string.upgrade_failed_label,
                                    textResId = R.string.upgrade_failed_description,
                                    onDismissRequest = ::endIapFlow,
                                    confirmButtonTextResId = R.string.try_again_label,
                                    onConfirmButtonClicked = ::confirmUpgrade,
                                    dismissButtonTextResId = R.string.cancel_label,
                                    onDismissButtonClicked = ::endIapFlow,
                                )
                            )
                        }
                    }

                    // A restore is required
                    if (it is RestoreRequired) {
                        // clear the progress state before restoring
                        updateState(ClearDialogReducer)

                        // This check sits outside the else-if chain, so it runs for any result
                        // that is a RestoreRequired, and the restore starts only after the
                        // progress state has been cleared.
                        iapManager.restorePurchases()
                    }
                }
        }
    }

    // Called to update the UI and present the modal confirmation step
    fun confirmUpgrade() {
        updateState(ShowConfirmUpgradeReducer)
    }

    /**
     * Sets only the confirm flag; dialog and progress fields keep their values.
     */
    object ShowConfirmUpgradeReducer : (HsIapUpgradeViewState) -> HsIapUpgradeViewState {
        override fun invoke(currentState: HsIapUpgradeViewState) =
            currentState.copy(isConfirmUpgrade = true)
    }

    // Called to update the UI and exit the IAP flow
    fun endIapFlow() {
        updateState(ShowEndIapFlowReducer)
    }

    /**
     * Sets only the end flag; nothing in this class sets it back to false.
     */
    object ShowEndIapFlowReducer : (HsIapUpgradeViewState) -> HsIapUpgradeViewState {
        override fun invoke(currentState: HsIapUpgradeViewState) =
            currentState.copy(isEndIapFlow = true)
    }

    /**
     * Uses the same reducer as the showProgress path in purchaseSku: sets the progress text and
     * drops any dialog.
     */
    fun showProgressDialog() {
        updateState(ShowProgressReducer)
    }

    // Private methods
    private inline fun updateState(reducer: HsIapUpgradeViewState.() -> HsIapUpgradeViewState) {
        // Reads, reduces and retries until compareAndSet succeeds, so concurrent updates are not
        // lost. The reducer may run more than once, and compareAndSet compares states with equals,
        // which for the data class means field values.
        do {
            val currentState = mutableViewState.value
            val newState = currentState.reducer()
        } while (!mutableViewState.compareAndSet(currentState, newState))
    }

    // Private Constants
    private companion object {
        /**
         * Named value for the false passed to isButtonInProgress in loadIapData.
         */
        private const val HS_IS_BUTTON_IN_PROGRESS_FALSE = false
        private const val HS_ESSENTIALS_1M_SKU = "hellosign.essentials.1m"
    }
}
