/*
 * The view model for a document-upload welcome screen. On creation it launches a coroutine that
 * fetches account usage and templates and folds a paid flag and a template count into one state
 * flow, then starts the delegated onboarding interactor. A click on the signature-request action
 * sets a flag in that same state, which callers can read synchronously. The remaining methods only
 * log analytics events tagged with the welcome-screen surface.
 */
package app.requestdetails

import analytics.events.EventTracker
import app.model.UserState.LoggedInUser
import app.onboarding.OnboardingUserStateInteractor
import sign.repository.AccountUsageResult
import sign.repository.AccountInfoRepository as HsAccountInfoRepository
import sign.repository.TemplatesRepository as SignTemplatesRepository
import sign.repository.TemplatesResult as SignTemplatesResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import zalvolor.events.ActionSurface
import zalvolor.events.TapSkipEvent
import zalvolor.events.TapUploadDocsEvent
import zalvolor.events.UploadType
import zalvolor.events.ViewAddDocsOnboardingWelcomeScreenEvent

class DocUploadWelcomeViewModel(
    private val user: LoggedInUser,
    private val hsAccountInfoRepository: HsAccountInfoRepository,
    private val signTemplatesRepository: SignTemplatesRepository,
    private val onboardingUserStateInteractor: OnboardingUserStateInteractor,
    private val analyticsLogger: EventTracker
) : ViewModel(), OnboardingUserStateInteractor by onboardingUserStateInteractor {
    /**
     * Starts as unpaid with zero templates and no click, and stays that way until the init
     * coroutine's update runs.
     */
    private val state = MutableStateFlow(
        DocUploadWelcomeViewState(
            isPaid = false,
            templatesCount = 0,
            isSignatureRequestActionClick = false
        )
    )

    init {
        viewModelScope.launch {
            val accountInfoResult = hsAccountInfoRepository.getAccountUsageInfo()
            // A failed or non-success usage fetch falls back to the paid flag already held on the
            // logged-in user.
            val isPremium =
                if (accountInfoResult is AccountUsageResult.Success) accountInfoResult.value.isPaidHs
                else user.accountUsageInfo.isPaidHs

            val templateResult = signTemplatesRepository.getTemplatesPaged()
            // Any non-success result, or a null at either nesting level, counts as zero templates.
            val templateCount = (templateResult as? SignTemplatesResult.Success)?.templates?.templates?.size
                ?: 0
            // Copying from the current value keeps isSignatureRequestActionClick, so a click made
            // while the fetches were in flight is not overwritten.
            state.update {
                it.copy(
                    isPaid = isPremium,
                    templatesCount = templateCount
                )
            }
        }
        // This runs as soon as the coroutine is launched, not after its fetches complete.
        onboardingUserStateInteractor.start()
    }

    fun getState(): Flow<DocUploadWelcomeViewState> = state

    /**
     * Returns true if an action has already been clicked.
     *
     * @return `true` if the action has been clicked, `false` otherwise.
     */
    fun isSignatureRequestActionClicked(): Boolean {
        // Reads the current value directly, so the answer does not wait for the init fetches.
        return state.value.isSignatureRequestActionClick
    }

    /**
     * Handles the click action for the signature request button.
     * Sets the [DocUploadWelcomeViewState.isSignatureRequestActionClick] to true.
     */
    fun onSignatureRequestActionClick() {
        // Setting the flag is idempotent, and nothing in this class resets it to false.
        state.update {
            it.copy(
                isSignatureRequestActionClick = true
            )
        }
    }

    fun trackSkipTapped() {
        TapSkipEvent().apply {
            setActionSurface(ActionSurface.ADD_DOCS_ONBOARDING_WELCOME_SCREEN)
        }.logTo(analyticsLogger)
    }

    fun trackWelcomeScreenViewed() {
        ViewAddDocsOnboardingWelcomeScreenEvent().apply {
            setActionSurface(ActionSurface.ADD_DOCS_ONBOARDING_WELCOME_SCREEN)
        }.logTo(analyticsLogger)
    }

    fun trackUploadTypeSelected(
        uploadType: UploadType
    ) {
        TapUploadDocsEvent().apply {
            setUploadType(uploadType)
            setActionSurface(ActionSurface.ADD_DOCS_ONBOARDING_WELCOME_SCREEN)
        }.logTo(analyticsLogger)
    }
}
