/*
 * Runs the review step of sending a signature request built from templates. It keeps the creation
 * parameters in Mavericks state and lets the screen edit the subject and note. On send it creates
 * the request through the repository. The result goes into viewData as a ReviewEffect:
 * FinishReview with the repository result, or ShowErrorDialog with a message. setParams should run
 * before sending, because the default state holds only default-constructed parameters.
 */
package app.viewmodels

import analytics.events.EventTracker
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import app.signature.state.SignatureRequestRepository as SignatureRequestsInteractor
import app.logging.Logger2
import app.onboarding.OnboardingUserStateInteractor
import com.airbnb.mvrx.MavericksViewModel
import com.dropbox.hellosign.api.api.model.SignatureRequestType
import com.dropbox.hellosign.templates.api.model.TemplateSignatureCreationParameters
import kotlinx.coroutines.launch
import sign.repository.SignatureRequestFromTemplatesModel
import sign.repository.SignatureRequestRepository
import zalvolor.events.ActionSurface
import zalvolor.events.TapNextEvent
import zalvolor.events.ViewReviewScreenEvent
import zalvolor.events.WorkflowType

class ReviewAndSendSignatureViewModel(
    initialState: ReviewAndSendSignatureViewState,
    private val repository: SignatureRequestRepository,
    private val analyticsLogger: EventTracker,
    private val homeSignatureRequestsInteractor: SignatureRequestsInteractor,
    private val onboardingUserStateInteractor: OnboardingUserStateInteractor
) : MavericksViewModel<ReviewAndSendSignatureViewState>(initialState) {

    /**
     * Tag passed to Logger2 by every debug message this view model writes.
     */
    private val logTag: String = ReviewAndSendSignatureViewModel::class.java.simpleName

    /**
     * Mavericks builds this view model through the companion. Creation is delegated to
     * ReviewViewModelFactory, which starts from a fresh default state and takes the constructor
     * from the component's creator map.
     */
    companion object :
        ViewModelFactory<ReviewAndSendSignatureViewModel, ReviewAndSendSignatureViewState> by
        ReviewViewModelFactory(
            ReviewAndSendSignatureViewState(),
            ReviewAndSendSignatureViewModel::class.java
        )

    /**
     * Replaces only the title inside params. The state copy leaves viewData unchanged, so an
     * effect already set stays set.
     */
    fun updateSubject(title: String) {
        setState {
            copy(
                params.copy(
                    title = title
                )
            )
        }
    }

    /**
     * Uses the same pattern as updateSubject, for the message field that is sent as the request's
     * note.
     */
    fun updateNote(message: String) {
        setState {
            copy(
                params.copy(
                    message = message
                )
            )
        }
    }

    /**
     * Replaces the whole parameter set, so a title or message edited earlier through updateSubject
     * or updateNote is discarded.
     */
    fun setParams(params: TemplateSignatureCreationParameters) {
        setState {
            copy(
                params = params
            )
        }
    }

    /**
     * Logs a view event tagged with the template workflow and the review surface. It changes no
     * state, so each call logs one more event.
     */
    fun trackScreenView() {
        val reviewScreenAnalytics = ViewReviewScreenEvent().apply {
            setWorkflowType(WorkflowType.TEMPLATE)
            setActionSurface(ActionSurface.REVIEW_SCREEN)
        }
        reviewScreenAnalytics.logTo(analyticsLogger)
    }

    fun sendButtonClicked() {
        // withState reads one snapshot of the state. The request uses the params as they were at
        // the tap, and edits made while the coroutine runs are not sent.
        withState { state ->
            viewModelScope.launch {
                try {
                    // The tap is logged before the request starts, so it is counted even when
                    // creation fails.
                    val reviewScreenAnalytics = TapNextEvent().apply {
                        setWorkflowType(WorkflowType.TEMPLATE)
                        setActionSurface(ActionSurface.REVIEW_SCREEN)
                    }
                    reviewScreenAnalytics.logTo(analyticsLogger)

                    // The six fields are passed by position, so their order must match the
                    // parameter order of SignatureRequestFromTemplatesModel.
                    val result =
                        repository.createSignatureRequestFromTemplates(
                            SignatureRequestFromTemplatesModel(
                                state.params.templates,
                                state.params.signers,
                                state.params.mergeFields,
                                state.params.ccModels,
                                state.params.title,
                                state.params.message
                            )
                        )
                    // Runs only after creation succeeds. A failure in this refresh or the onboarding
                    // update is logged and does not stop the review from finishing.
                    try {
                        homeSignatureRequestsInteractor.fetchSignatureRequests(SignatureRequestType.OutForSignature)
                    } catch (refreshError: Exception) {
                        Logger2.logDebug(logTag, "Error refreshing signature requests $refreshError", null)
                    }
                    try {
                        onboardingUserStateInteractor.onSignatureSent()
                    } catch (onboardingError: Exception) {
                        Logger2.logDebug(logTag, "Error updating onboarding state $onboardingError", null)
                    }
                    // This line runs only when creation did not throw. FinishReview passes the
                    // repository's result to the screen.
                    setState {
                        copy(
                            viewData = ReviewEffect.FinishReview(result)
                        )
                    }
                } catch (error: Exception) {
                    // If the exception has no message, a fixed text is used instead, so the dialog
                    // still gets readable text.
                    val errorMessage = error.message ?: "There was an error creating the signature"
                    Logger2.logDebug(logTag, "Error creating signature $error", null)
                    setState {
                        copy(
                            viewData = ReviewEffect.ShowErrorDialog(errorMessage)
                        )
                    }
                }
            }
        }
    }
}
