/*
 * Drives the account settings screen. Init fills state from the logged-in user and, on debug or
 * internal builds, fetches a token string asynchronously. The public methods launch coroutines in
 * viewModelScope that load usage info, plan prices and purchase status and write them into
 * HsSettingsViewState through setState. The track methods log tap events tagged with the account
 * settings surface. Each async result lands in state on its own, so the order in which they finish
 * is not fixed.
 */
package app.requestdetails

import account.settings.ActionSurface
import account.settings.ComparePlansTapEvent
import account.settings.ConfirmUpgradeTapEvent
import account.settings.ManagePlanTapEvent
import account.settings.UpgradeAccountTapEvent
import analytics.events.EventTracker
import sign.repository.AccountInfoRepository as HsAccountInfoRepository
import sign.repository.AccountUsageResult
import app.auth4.AuthService
import build.BuildInfo
import app.common.StringSource
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import app.iap.BillingActions
import app.model.UserState
import app.dialog2.SuspendTask
import app.upgrade.UpgradePlanInteractor
import billing2.Result
import com.airbnb.mvrx.MavericksViewModel
import kotlinx.coroutines.launch

class HsSettingsViewModel(
    initialState: HsSettingsViewState,
    internal val authInteractor: AuthService,
    private val helloSignUser: UserState.LoggedInUser,
    private val applicationVersion: String,
    private val analyticsLogger: EventTracker,
    private val hsAccountInfoRepository: HsAccountInfoRepository,
    private val iapManager: BillingActions,
    private val upgradePlanInteractor: UpgradePlanInteractor,
    private val tokenExtractor: StringSource,
    internal val notificationTokenInteractor: SuspendTask,
    buildInfo: BuildInfo,
) : MavericksViewModel<HsSettingsViewState>(initialState) {

    init {
        // The token lookup runs only on debug or internal builds, so release builds never set
        // firebaseToken here.
        if (buildInfo.isDebug || buildInfo.isInternal) {
            viewModelScope.launch {
                val token = tokenExtractor.fetchString()
                setState {
                    copy(firebaseToken = token)
                }
            }
        }
        // This update is queued without waiting for the token coroutine, so the two may land in
        // either order; each reducer copies only its own fields from the current state, so neither
        // erases the other.
        setState {
            this.copy(
                isLoading = false,
                user = helloSignUser,
                accountUsageInfo = helloSignUser.accountUsageInfo,
                appVersion = applicationVersion
            )
        }
    }

    fun fetchAccountUsageInfo() {
        viewModelScope.launch {
            // Collects for as long as the view model scope lives: every Success replaces
            // accountUsageInfo, while Empty keeps the value from init or from an earlier emission.
            hsAccountInfoRepository.accountUsageInfoFlow()
                .collect { useCaseState ->
                    when (useCaseState) {
                        is AccountUsageResult.Success -> setState {
                            this.copy(accountUsageInfo = useCaseState.value)
                        }
                        is AccountUsageResult.Empty -> {
                            //no-op
                        }
                    }
                }
        }
    }

    fun loadIapData() {
        viewModelScope.launch {
            // Fetches the monthly essentials price by its product id and clears the upgrade
            // button's progress flag in the same update, whatever result comes back.
            val essential1MonthResult = upgradePlanInteractor.getPriceResult("hellosign.essentials.1m")
            setState {
                this.copy(isUpgradeButtonInProgress = false, essentialsPlanPriceResult = essential1MonthResult)
            }
        }
    }

    fun onLogOutButtonClicked() {
        // Logs the user out; the notification token is unregistered first.
        viewModelScope.launch { logOut() }
    }

    /**
     * Each track method builds a fresh event, tags it with the account settings surface before
     * logging it, and sends it to the analytics logger.
     */
    fun trackComparePlansTap() {
        val event = ComparePlansTapEvent()
        event.trackActionSurface(ActionSurface.ACCOUNT_SETTINGS)
        event.logTo(analyticsLogger)
    }

    fun trackConfirmUpgradeTap() {
        val event = ConfirmUpgradeTapEvent()
        event.trackActionSurface(ActionSurface.ACCOUNT_SETTINGS)
        event.logTo(analyticsLogger)
    }

    fun trackManagePlanTap() {
        val event = ManagePlanTapEvent()
        event.trackActionSurface(ActionSurface.ACCOUNT_SETTINGS)
        event.logTo(analyticsLogger)
    }

    fun trackUpgradeAccountTap() {
        val event = UpgradeAccountTapEvent()
        event.trackActionSurface(ActionSurface.ACCOUNT_SETTINGS)
        event.logTo(analyticsLogger)
    }

    fun refreshSubscriptionInfo() {
        viewModelScope.launch {
            // Purchases are restored before the active set is fetched. A Failure leaves
            // hasSubscription and the sku as they were.
            iapManager.restorePurchases()
            when (val result = iapManager.fetchActivePurchases()) {
                is Result.Failure -> {
                    /* no-op */
                }
                is Result.Success -> {
                    setState {
                        // The user counts as subscribed if either list is non-empty; for example,
                        // no matched subscriptions but one unmatched Google subscription gives
                        // true.
                        val userHasASubscription =
                            result.payload.subscriptions.isNotEmpty() || result.payload.unmatchedGoogleSubscriptions.isNotEmpty()
                        // Only the first unmatched subscription id is kept; with none, the sku
                        // becomes an empty string.
                        val unmatchedSubscriptionId =
                            result.payload.unmatchedGoogleSubscriptions.firstOrNull()?.subscriptionId ?: ""
                        copy(
                            hasSubscription = userHasASubscription,
                            unmatchedGoogleSubscriptionSku = unmatchedSubscriptionId
                        )
                    }
                }
            }
        }
    }

    /**
     * New instances start from a default HsSettingsViewState().
     */
    @Suppress("unused")
    companion object Factory : ViewModelFactory<HsSettingsViewModel, HsSettingsViewState> by SettingsViewModelFactory(
        HsSettingsViewState(),
        HsSettingsViewModel::class.java
    )
}
