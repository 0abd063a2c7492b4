/*
 * Drives the embedded signature-request flow: it turns the outcome of creating a request into view
 * state and analytics, and logs taps on the editor onboarding tooltips. Draft editing, edit
 * callbacks and onboarding user-state calls are delegated to three constructor-supplied
 * interactors, so their methods are exposed directly on this view model. Results enter through
 * handleSignatureRequestResult, which on success builds a request model, fetches the home list,
 * refreshes onboarding state and then publishes the model as viewData; on error it reports the
 * failure and resets moveToTheNextStep. That field starts at Loading through the companion
 * factory, and the other setters move it between Loading, Success, Failure and Empty.
 */
package signature.viewmodel

import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import analytics.events.EventTracker
import app.crash.CrashReporter
import app.model.SignatureRequestModelEntity
import app.model.UserState
import app.onboarding.OnboardingUserStateInteractor
import app.signature.SignatureDraftEditor
import app.signature.SignatureEditListener
import app.signature.state.SignatureRequestRepository
import app.signing.model.SignatureCreationParams
import app.text.reportSrError
import app.text.reportSrStateChange
import app.text.reportWorkflowState
import app.text.toSignType
import com.airbnb.mvrx.MavericksViewModel
import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import com.dropbox.hellosign.api.api.model.SignatureRequestType
import embedded.signature.SignatureRequestResult
import hellosign.error.HelloSignApiException
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import zalvolor.events.ActionSurface
import zalvolor.events.EditorOnboardingTooltipStep
import zalvolor.events.SrStateType
import zalvolor.events.TapCloseOnEditorOnboardingTooltipsEvent
import zalvolor.events.TapNextOnEditorOnboardingTooltipsEvent

/**
 * Each by clause forwards that interface's members to the matching constructor argument, so
 * unqualified calls such as copy() in this class reach signatureCreationParamsInteractor.
 */
internal class EmbeddedSignViewModel(
    initialState: EmbeddedSignViewState,
    private val loggedInUser: UserState.LoggedInUser,
    private val analyticsLogger: EventTracker,
    private val homeSignatureRequestsInteractor: SignatureRequestRepository,
    private val signatureCreationParamsInteractor: SignatureDraftEditor,
    private val fragmentContainerInteractor: SignatureEditListener,
    private val onboardingUserStateInteractor: OnboardingUserStateInteractor,
) : MavericksViewModel<EmbeddedSignViewState>(initialState),
    SignatureDraftEditor by signatureCreationParamsInteractor,
    SignatureEditListener by fragmentContainerInteractor,
    OnboardingUserStateInteractor by onboardingUserStateInteractor {

    /** The draft as the editor holds it now. */
    val signatureCreationParams: SignatureCreationParams
        get() = copy()

    /**
     * Sets moveToTheNextStep to Failure, then records a FINAL state change whose workflow type
     * comes from isSelfSign.
     */
    fun addSignatureRequestToRepository(isSelfSign: Boolean) {
        setState {
            copy(moveToTheNextStep = SignatureCreationEvent.Failure)
        }
        reportSrStateChange(
            analyticsLogger,
            workflowType = isSelfSign.toSignType(),
            srStateType = SrStateType.FINAL,
        )
    }

    /**
     * Logs a close tap on the editor onboarding tooltips for steps 1 to 3 only; any other step
     * maps to null and nothing is logged, so step 0 or 4 sends no event. The workflow type is read
     * from the current draft on each call.
     */
    fun showTooltipOnboarding(step: Int) {
        val tooltipStep = when (step) {
            1 -> EditorOnboardingTooltipStep.ONE
            2 -> EditorOnboardingTooltipStep.TWO
            3 -> EditorOnboardingTooltipStep.THREE
            else -> null
        }
        tooltipStep?.let {
            TapCloseOnEditorOnboardingTooltipsEvent().apply {
                setWorkflowType(signatureCreationParams.isSelfSign.toSignType())
                setEditorOnboardingTooltipSteps(tooltipStep)
                setActionSurface(ActionSurface.EDITOR_ONBOARDING_TOOLTIPS)
            }.logTo(analyticsLogger)
        }
    }

    /**
     * Uses the same step mapping as showTooltipOnboarding but logs a next tap instead of a close
     * tap; out-of-range steps are ignored.
     */
    fun showTooltipEditor(step: Int) {
        val tooltipStep = when (step) {
            1 -> EditorOnboardingTooltipStep.ONE
            2 -> EditorOnboardingTooltipStep.TWO
            3 -> EditorOnboardingTooltipStep.THREE
            else -> null
        }
        tooltipStep?.let {
            TapNextOnEditorOnboardingTooltipsEvent().apply {
                setWorkflowType(signatureCreationParams.isSelfSign.toSignType())
                setEditorOnboardingTooltipSteps(tooltipStep)
                setActionSurface(ActionSurface.EDITOR_ONBOARDING_TOOLTIPS)
            }.logTo(analyticsLogger)
        }
    }

    /**
     * Builds everything from the params argument, not from signatureCreationParams, so the caller
     * decides which draft the result belongs to.
     */
    fun handleSignatureRequestResult(
        result: SignatureRequestResult,
        params: SignatureCreationParams,
    ) {
        when (result) {
            is SignatureRequestResult.Success -> {
                // The success work runs in viewModelScope, so it is cancelled if the view model is
                // cleared before it finishes.
                viewModelScope.launch {
                    // A self-signed request is typed Signed and one sent to others is typed
                    // OutForSignature; this one value types the new model, selects which home list
                    // is fetched and is used for nothing else.
                    val state = if (params.isSelfSign) {
                        SignatureRequestType.Signed
                    } else {
                        SignatureRequestType.OutForSignature
                    }
                    val signatureRequestId = result.signatureRequestId
                    val signatureRequest = SignatureRequestModel(
                        signatureRequest = SignatureRequestModelEntity(
                            id = signatureRequestId,
                            title = params.title,
                            message = params.message,
                            requesterEmail = loggedInUser.userEmail,
                            type = state,
                            isSender = true,
                            timestamp = System.currentTimeMillis(),
                            declinedReason = null,
                            signingUrl = null,
                        ),
                        signers = params.signers.map {
                            // Each signer is stamped with the id carried by the result, so all
                            // signers point at the new request.
                            it.copy(requestId = signatureRequestId)
                        }
                    )
                    // Within this coroutine the list fetch, the FINAL workflow report and the
                    // onboarding refresh all come before setState, so viewData is published last.
                    homeSignatureRequestsInteractor.fetchSignatureRequests(state)
                    reportWorkflowState(
                        analyticsLogger,
                        workflowType = params.isSelfSign.toSignType(),
                        srStateType = SrStateType.FINAL,
                    )
                    onboardingUserStateInteractor.refresh()
                    setState {
                        copy(
                            viewData = SignatureRequestState(signatureRequest),
                        )
                    }
                }
            }
            is SignatureRequestResult.Error -> {
                // The error message is wrapped as a 400 HelloSignApiException with a fixed code, so the
                // crash report and analytics carry the same exception.
                val exception = HelloSignApiException(
                    400,
                    "embedded_creation_error",
                    result.errorMessage,
                    null
                )
                // Sent as a non-fatal report (isUnhandled = false); execution continues to the
                // analytics report and the state reset.
                CrashReporter.reportException(
                    "Failed to create embedded signature request",
                    exception,
                    isUnhandled = false
                )
                reportSrError(
                    analyticsLogger,
                    workflowType = params.isSelfSign.toSignType(),
                    srStateType = SrStateType.FINAL,
                    errorException = exception,
                )
                // Moves moveToTheNextStep to Empty once the error has been reported to both the
                // crash reporter and analytics.
                setStateError()
            }
        }
    }

    /**
     * Forwards the caller's event name and JSON properties to the tracker as one event; the
     * declared JSONException is not caught here and reaches the caller.
     */
    @Throws(JSONException::class)
    fun logEmbeddedEvent(eventName: String, properties: JSONObject) {
        analyticsLogger.logEvent(HeapEventLog(eventName, properties))
    }

    /**
     * Only a Loading step advances to Success; from Empty, Failure or Success the call changes
     * nothing. withState reads the current state first, and setState then queues the change.
     */
    fun observeUserState() {
        withState { state ->
            if (state.moveToTheNextStep is SignatureCreationEvent.Loading) {
                setState {
                    copy(moveToTheNextStep = SignatureCreationEvent.Success)
                }
            }
        }
    }

    /**
     * Called by the error branch of handleSignatureRequestResult and public, so outside callers
     * can also clear the pending step to Empty.
     */
    fun setStateError() {
        setState {
            copy(moveToTheNextStep = SignatureCreationEvent.Empty)
        }
    }

    /**
     * Mavericks uses this companion to build the view model; it forwards both calls to the generic
     * factory, which starts every instance at Loading.
     */
    companion object : MavericksViewModelFactory<EmbeddedSignViewModel, EmbeddedSignViewState> {
        private val factory = EmbeddedSignViewModelFactory(
            initialState = EmbeddedSignViewState(SignatureCreationEvent.Loading),
            viewModelClass = EmbeddedSignViewModel::class.java,
        )

        override fun create(
            viewModelContext: ViewModelContext,
            state: EmbeddedSignViewState
        ): EmbeddedSignViewModel = factory.create(viewModelContext, state)

        /**
         * The context is not consulted here; the factory always hands back the Loading state it
         * was given.
         */
        override fun initialState(viewModelContext: ViewModelContext): EmbeddedSignViewState {
            return factory.initialState(viewModelContext)
        }
    }
}
