/*
 * Drives the home screen's state by turning the signature-request session stream into loading,
 * error, list or empty view data, and by tracking account usage, onboarding flags, pending events
 * and analytics taps. The init block seeds the onboarding and usage fields, then collects the
 * repository session for the life of viewModelScope, so a refreshSignatureRequests call shows up
 * later as an emission, not a return value. Callers record the opened request with
 * selectSignatureRequest. On the next Loaded result the reducer compares against it, and that diff
 * stays in state until clearDiffResult resets both.
 */
package app.requestdetails

import analytics.events.EventTracker
import analytics2.ActionSurface
import analytics2.ActionType
import analytics2.HomeScreenLoadedEvent
import analytics2.TapAccountSettingsEvent
import analytics2.TapCreateButtonEvent
import analytics2.TapDocPrimaryActionEvent
import analytics2.TapSignatureRequestEvent
import analytics2.TapUpgradeAccountEvent
import analytics2.TapViewAllSrEvent
import analytics2.ViewHomeScreenEvent
import sign.repository.AccountInfoRepository as HsAccountInfoRepository
import sign.repository.AccountUsageResult
import app.analytics.screen.ScreenName
import app.analytics.screen.ShownScreenEvent
import app.behavior.SignatureRequestEvent
import app.behavior.UserBehaviorStateProvider
import app.crash.CrashReporter
import app.dialog2.ActivityDialogHost
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import app.logging.Logger2
import app.model.CompressedSignaturesModel
import app.model.UserState
import app.onboarding.OnboardingGating
import app.onboarding.OnboardingUserStateInteractor
import app.signature.state.RefreshEvent
import app.signature.state.SignatureChange
import app.signature.state.SignatureRefreshReducer
import app.signature.state.SignatureRequestRepository
import app.signature.state.SignatureRequestResult
import app.timer.PeriodicTaskScheduler
import app.schedule.ScheduledTask
import com.airbnb.mvrx.MavericksViewModel
import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import com.dropbox.hellosign.api.api.model.SignatureRequestType
import create.option.CreateOption
import hellosign.error.WrappedApiException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import zalvolor.events.TapShareEducationEvent
import zalvolor.events.TapUploadDocsEvent
import zalvolor.events.UploadType
import zalvolor.events.ViewShareEducationScreenEvent
import unnamed.SignatureStatusMapper
import zalvolor.events.ActionSurface as ZalvoLorActionSurface

/**
 * Mavericks view model whose collaborators are all injected. The companion factory builds it from
 * the view model context, so the host never constructs it directly.
 */
class HomeViewModel(
    initialState: HomeViewState,
    private val homeSignatureRequestsInteractor: SignatureRequestRepository,
    private val signatureRequestDiffInteractor: SignatureRefreshReducer,
    private val analyticsLogger: EventTracker,
    private val userLeapManager: PeriodicTaskScheduler,
    private val helloSignUser: UserState.LoggedInUser,
    private val hsAccountInfoRepository: HsAccountInfoRepository,
    private val onboardingUserStateInteractor: OnboardingUserStateInteractor,
    private val onboardingGating: OnboardingGating,
    private val notificationPermissionInteractor: ActivityDialogHost,
    private val userBehaviorTracker: UserBehaviorStateProvider,
) : MavericksViewModel<HomeViewState>(initialState) {

    init {
        setState {
            copy(
                isShowDocUploadWelcomeScreen = onboardingUserStateInteractor.shouldShowDocUploadWelcome(),
                accountUsageInfo = helloSignUser.accountUsageInfo,
            )
        }
        // This call only re-reads the FAB tooltip flag. Mavericks applies queued setState reducers
        // in order, so it lands on top of the values seeded just above.
        updateAccountUsage()
        viewModelScope.launch {
            // collectLatest cancels the block for an older emission if a newer one arrives before
            // it finishes. Each branch only queues a setState reducer.
            homeSignatureRequestsInteractor.session.collectLatest {
                when (it) {
                    is SignatureRequestResult.Idle -> setState {
                        copy(
                            viewData = SignatureRequestsViewData.LoadingViewData,
                        )
                    }

                    is SignatureRequestResult.Error -> {
                        Logger2.Dispatcher.logDebug(
                            TAG,
                            "Error loading Home data",
                            it.error,
                        )
                        // WrappedApiException errors are only logged. Any other throwable is also
                        // passed to the crash reporter, and both cases end in ErrorViewData.
                        if (it.error !is WrappedApiException) {
                            CrashReporter.reportException("Error loading Home data", it.error, false)
                        }
                        setState {
                            copy(
                                viewData = SignatureRequestsViewData.ErrorViewData,
                            )
                        }
                    }

                    is SignatureRequestResult.Loaded -> {
                        // Captured in a local so the reducer, which runs later against whatever
                        // state is current then, reads this emission's lists.
                        val loadedResult = it
                        setState {
                            // The diff runs only when lists are already on screen. If an Idle
                            // emission set LoadingViewData just before this Loaded, the check
                            // fails and the diff is NO_CHANGE.
                            val hasExistingSignatureRequestRequests = viewData is SignatureRequestsViewData.ShowSignatureRequestsViewData
                            val diffResult =
                                if (hasExistingSignatureRequestRequests) {
                                    // The pair holds the id and the type the request had when
                                    // opened, as set by selectSignatureRequest. A null pair or a
                                    // null reducer result both give NO_CHANGE.
                                    lastDocumentOpenedForSigning?.let { diff ->
                                        signatureRequestDiffInteractor.reduce(
                                            event =
                                                RefreshEvent.HomeRefresh(
                                                    targetSignatureRequestId = diff.first,
                                                    previousSignatureRequestType = diff.second,
                                                    current = loadedResult,
                                                ),
                                        ) ?: SignatureChange.NO_CHANGE
                                    } ?: SignatureChange.NO_CHANGE
                                } else {
                                    SignatureChange.NO_CHANGE
                                }
                            Logger2.Dispatcher.logDebug(
                                TAG,
                                "Diff Result for $lastDocumentOpenedForSigning was $diffResult",
                                null,
                            )
                            // refreshId rises by one on every Loaded emission, even when the lists
                            // are unchanged (3 becomes 4), so observers see a distinct value for
                            // each reload.
                            copy(
                                viewData =
                                    buildSignatureRequestState(
                                        pendingYourSignature = loadedResult.pendingYourSignature,
                                        outForSignature = loadedResult.outForSignature,
                                        declined = loadedResult.declined,
                                        signed = loadedResult.completed,
                                    ),
                                refreshId = this.refreshId + 1,
                                diffResult = diffResult,
                            )
                        }
                    }
                }
            }
        }
    }

    // The empty state is only shown when gating is off and every list is empty.
    private fun buildSignatureRequestState(
        pendingYourSignature: CompressedSignaturesModel?,
        outForSignature: CompressedSignaturesModel,
        declined: CompressedSignaturesModel,
        signed: CompressedSignaturesModel,
    ): SignatureRequestsViewData {
        // A null model or a null signatureList counts as empty. With gating off and all four lists
        // empty, the result is EmptyViewData.
        return if (onboardingGating.isEnabled() || listOf(pendingYourSignature, outForSignature, declined, signed).any { it?.signatureList?.isNotEmpty() == true }) {
            // With onboarding gating enabled, this branch is taken even when all four lists are
            // empty.
            SignatureRequestsViewData.ShowSignatureRequestsViewData(
                pendingYourSignature = pendingYourSignature,
                outForSignature = outForSignature,
                declined = declined,
                signed = signed,
            )
        } else {
            SignatureRequestsViewData.EmptyViewData
        }
    }

    fun trackSignatureRequestAction(signatureRequestModel: SignatureRequestModel) {
        // Only PendingYourSignature and OutForSignature have a primary action. For any other type
        // the let block is skipped and nothing is logged.
        val actionType: ActionType? = when (signatureRequestModel.type()) {
            SignatureRequestType.PendingYourSignature -> ActionType.SIGN
            SignatureRequestType.OutForSignature -> ActionType.EMAIL_REMINDER
            else -> null
        }
        actionType?.let {
            TapDocPrimaryActionEvent().apply {
                setActionSurface(ActionSurface.HOME_SCREEN)
                setRequestType(SignatureStatusMapper.mapStatus(signatureRequestModel.type()))
                setActionType(it)
            }.logTo(analyticsLogger)
        }
    }

    fun trackNewSignatureRequestTapped() {
        TapShareEducationEvent().apply {
            setActionSurface(ZalvoLorActionSurface.HOME_SCREEN)
        }.logTo(analyticsLogger)
    }

    fun trackDocumentRequestTapped() {
        ViewShareEducationScreenEvent().apply {
            setActionSurface(ZalvoLorActionSurface.HOME_SCREEN)
        }.logTo(analyticsLogger)
    }

    /**
     * The when is used as an argument expression and has no else, so it must stay exhaustive: a
     * new CreateOption value will not compile until it has a branch here.
     */
    internal fun trackCreateOptionTapped(type: CreateOption) {
        TapUploadDocsEvent().apply {
            setActionSurface(ZalvoLorActionSurface.HOME_SCREEN)
            setUploadType(
                when (type) {
                    CreateOption.UPLOAD_FILES -> UploadType.UPLOAD_FILE
                    CreateOption.TAKE_A_PHOTO -> UploadType.TAKE_PHOTO
                    CreateOption.SCAN_DOCUMENT -> UploadType.SCAN_DOCUMENT
                    CreateOption.TEMPLATES -> UploadType.USE_TEMPLATE
                },
            )
        }.logTo(analyticsLogger)
    }

    fun trackSignatureRequestDetailsTapped(signature: SignatureRequestModel) {
        TapSignatureRequestEvent().apply {
            setActionSurface(ActionSurface.HOME_SCREEN)
            setRequestType(SignatureStatusMapper.mapStatus(signature.type()))
        }.logTo(analyticsLogger)
    }

    fun onSignatureRequestSent() {
        // The user's behavior state after a sent request is handed to the dialog host. Only when
        // it reports it can handle that state does the permission flag turn on, and otherwise
        // state is untouched.
        if (notificationPermissionInteractor.canHandle(userBehaviorTracker.getBehaviorState(SignatureRequestEvent.SignatureRequestSent))) {
            setState {
                copy(
                    askForNotificationPermissions = true,
                )
            }
        }
    }

    /**
     * Usage info that the repository refreshes here reaches state only through a collector started
     * by fetchAccountUsageInfo.
     */
    fun refreshAccountInfo() {
        refreshSignatureRequests()
        hsAccountInfoRepository.refreshAccountUsageInfo()
    }

    fun trackRequestsLeftBannerTapped() {
        TapUpgradeAccountEvent().apply {
            setActionSurface(ActionSurface.SIGNATURE_REQUESTS_LEFT_BANNER)
        }.logTo(analyticsLogger)
    }

    fun trackSignatureRequestTypeTapped(type: SignatureRequestType) {
        TapViewAllSrEvent().apply {
            setActionSurface(ActionSurface.HOME_SCREEN)
            setRequestType(SignatureStatusMapper.mapStatus(type))
        }.logTo(analyticsLogger)
    }

    /**
     * Each call logs two events: the typed home view event, and a generic shown-screen event that
     * carries the surface as its enum name string.
     */
    fun trackHomeScreenViewed() {
        ViewHomeScreenEvent().logTo(analyticsLogger)
        analyticsLogger.logEvent(
            ShownScreenEvent().apply {
                setActionSurface(ActionSurface.HOME_SCREEN.name)
                setScreenName(ScreenName.HOME_SCREEN)
            },
        )
    }

    fun markHomeViewed() {
        // Hands VIEWED_HOME to the PeriodicTaskScheduler. No view state changes.
        userLeapManager.scheduleTask(ScheduledTask.VIEWED_HOME)
    }

    /**
     * The stored pair is read only by the Loaded branch in init, and only on a reload that arrives
     * while lists are shown.
     */
    fun selectSignatureRequest(signatureRequestId: String, type: SignatureRequestType) {
        setState {
            copy(
                lastDocumentOpenedForSigning = signatureRequestId to type,
            )
        }
    }

    fun refreshSignatureRequests() {
        // Fetches every type again; the session then emits the reloaded lists.
        homeSignatureRequestsInteractor.fetchSignatureRequests(*SignatureRequestType.values())
    }

    /**
     * Sets NavigateBackEvent as the pending event for the view to consume. setEvent can later
     * replace it.
     */
    fun showAccountSheet() {
        setState {
            copy(
                event = RequestListEvent.NavigateBackEvent,
            )
        }
    }

    fun updateLastRefreshTime() {
        // The time is read before setState, so it records when this method was called rather than
        // when the reducer runs.
        val startLoadingTimeStamp = System.currentTimeMillis()
        setState {
            copy(
                startLoadingTimeStamp = startLoadingTimeStamp,
            )
        }
    }

    fun updateAccountUsage() {
        setState {
            copy(
                isShowFabTooltip = onboardingUserStateInteractor.shouldShowFabTooltip(),
            )
        }
    }

    fun dismissOnboarding() {
        // The interactor is told first. The tooltip flag is then cleared locally so it hides at
        // once instead of waiting for updateAccountUsage to re-read it.
        onboardingUserStateInteractor.dismiss()
        setState {
            copy(
                isShowFabTooltip = false,
            )
        }
    }

    fun fetchAccountUsageInfo() {
        // Each call starts another collector in viewModelScope. An Empty result keeps the last
        // loaded usage info.
        viewModelScope.launch {
            hsAccountInfoRepository
                .accountUsageInfoFlow()
                .collect { value ->
                    when (value) {
                        is AccountUsageResult.Success -> {
                            setState {
                                copy(accountUsageInfo = value.value)
                            }
                        }

                        is AccountUsageResult.Empty -> Unit
                    }
                }
        }
    }

    fun onAccountInfoIconClicked() {
        // Writes a debug log line, then logs the account settings tap against the home surface.
        Logger2.Dispatcher.logDebug(TAG, "onAccountInfoIconClicked", null)
        TapAccountSettingsEvent().apply {
            setActionSurface(ActionSurface.HOME_SCREEN)
        }.logTo(analyticsLogger)
    }

    fun onHelpClicked() {
        // Logs TapCreateButtonEvent with the home surface and does not change state.
        TapCreateButtonEvent().apply {
            setActionSurface(ActionSurface.HOME_SCREEN)
        }.logTo(analyticsLogger)
    }

    fun clearDiffResult() {
        setState {
            // Both are cleared together so the next Loaded cannot diff against the old request
            // again.
            copy(lastDocumentOpenedForSigning = null, diffResult = SignatureChange.NO_CHANGE)
        }
    }

    fun setEvent(event: RequestListEvent) {
        setState {
            // Navigating to upload also hides the doc upload welcome screen. Any other event only
            // replaces the event.
            if (event is RequestListEvent.NavigateToUploadEvent) {
                this.copy(event = event, isShowDocUploadWelcomeScreen = false)
            } else {
                this.copy(event = event)
            }
        }
    }

    fun trackSessionDuration() {
        // withState runs after the reducers already queued, so it reads the latest
        // startLoadingTimeStamp. For example, a stamp of 1000 and a current time of 1800 logs 800
        // ms.
        withState {
            val sessionTime = System.currentTimeMillis() - it.startLoadingTimeStamp
            HomeScreenLoadedEvent().apply {
                setActionSurface(ActionSurface.HOME_SCREEN)
                setLoadTimeMilliseconds(sessionTime)
            }.logTo(analyticsLogger)
        }
    }

    fun clearDialog() {
        setState {
            // Resets the flag that onSignatureRequestSent raised, so the permission dialog is not
            // requested again on the next render.
            copy(askForNotificationPermissions = false)
        }
    }

    /**
     * Delegates both Mavericks hooks to a StatefulViewModelFactory given a default HomeViewState
     * and this class.
     */
    companion object : ViewModelFactory<HomeViewModel, HomeViewState> {
        private val viewModelFactory = StatefulViewModelFactory<HomeViewModel, HomeViewState>(HomeViewState(), HomeViewModel::class.java)

        override fun create(viewModelContext: ViewModelContext, state: HomeViewState): HomeViewModel = viewModelFactory.create(viewModelContext, state)

        override fun initialState(viewModelContext: ViewModelContext): HomeViewState = viewModelFactory.initialState(viewModelContext)
    }
}
