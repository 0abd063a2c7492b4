/*
 * Drives a one-time document's review screen by logging analytics events and turning
 * SignatureCreationParams into a signature request draft through SignatureFetcher. Each step
 * replaces the whole state with a new ReviewAndSendSignatureViewState holding one
 * SignatureCreationEvent2, so the screen sees only the latest event. startCreation goes from
 * LoadingEvent to MoveToNextStep or DismissEvent. submitParams sets ShowSignatureCreationOverview.
 */
package signature.viewmodel

import analytics.events.EventTracker
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import app.logging.Logger2
import app.signature.SignatureDraftEditor
import app.signature.SignatureFetcher
import app.signing.model.SignatureCreationParams
import app.timer.PeriodicTaskScheduler
import com.airbnb.mvrx.MavericksViewModel
import kotlinx.coroutines.launch
import zalvolor.events.ActionSurface
import zalvolor.events.TapNextEvent
import zalvolor.events.ViewReviewScreenEvent
import zalvolor.events.WorkflowType

/**
 * A ViewModel object responsible for creating a signature request draft from the given
 * [SignatureCreationParams] on the review screen.
 */
class SignatureCreationViewModel2(
  initialState: ReviewAndSendSignatureViewState,
  private val interactor: SignatureFetcher,
  private val analyticsLogger: EventTracker,
  internal val userLeapManager: PeriodicTaskScheduler,
  private val signatureCreationParamsInteractor: SignatureDraftEditor
) : MavericksViewModel<ReviewAndSendSignatureViewState>(initialState),  SignatureDraftEditor by signatureCreationParamsInteractor {
  /**
   * Log tag used when draft creation fails.
   */
  private val TAG = SignatureCreationViewModel2::class.java.simpleName
  /**
   * Mavericks entry point. Both methods forward to a ReviewAndSendSignatureViewModelFactory built
   * with a DismissEvent state and this class.
   */
  companion object Factory : ViewModelFactory<SignatureCreationViewModel2, ReviewAndSendSignatureViewState> {
    private val factory: ReviewAndSendSignatureViewModelFactory<SignatureCreationViewModel2, ReviewAndSendSignatureViewState> =
      ReviewAndSendSignatureViewModelFactory(ReviewAndSendSignatureViewState(SignatureCreationEvent2.DismissEvent), SignatureCreationViewModel2::class.java)
    override fun create(
      viewModelContext: ViewModelContext,
      state: ReviewAndSendSignatureViewState
    ): SignatureCreationViewModel2 {
      return factory.create(viewModelContext, state)
    }

    override fun initialState(viewModelContext: ViewModelContext): ReviewAndSendSignatureViewState {
      return factory.initialState(viewModelContext)
    }
  }

  /**
   * Logs a tap-next event, shows loading, then starts the fetch. It returns before the fetch
   * finishes.
   */
  fun startCreation(params: SignatureCreationParams) {
    val logEvent = TapNextEvent()
    logEvent.setWorkflowType(WorkflowType.ONE_TIME_DOC);
    logEvent.setActionSurface(ActionSurface.REVIEW_SCREEN);
    logEvent.logTo(analyticsLogger)

    // Start live loading of the review screen
    setState { ReviewAndSendSignatureViewState(SignatureCreationEvent2.LoadingEvent) }

    // Mavericks runs withState after the queued setState, so the state passed on is the loading
    // one. The coroutine lives in viewModelScope and stops with the view model.
    withState { state ->
      viewModelScope.launch{
        createSignatureRequestDraft(state, params)
      }
    }
  }

  /**
   * Suspends on fetchSignature. On success the state moves on with the returned draft. Any
   * Exception is logged at debug level and turns the state into DismissEvent.
   */
  internal suspend fun createSignatureRequestDraft(
    state: ReviewAndSendSignatureViewState,
    params: SignatureCreationParams
  ) {
    try {
      val draft = interactor.fetchSignature(params)
      setState {
        ReviewAndSendSignatureViewState(SignatureCreationEvent2.MoveToNextStep(draft))
      }
    } catch (e: Exception) {
      Logger2.logDebug(TAG, "Error creating signature request draft: $e", null)
      setState { ReviewAndSendSignatureViewState(SignatureCreationEvent2.DismissEvent) }
    }
  }

  /**
   * Logs a review-screen view for a one-time document and leaves the state untouched.
   */
  fun trackOneTimeDocReview() {
    val event = ViewReviewScreenEvent()
    event.setWorkflowType(WorkflowType.ONE_TIME_DOC)
    event.setActionSurface(ActionSurface.REVIEW_SCREEN)
    event.logTo(analyticsLogger)
  }

  /**
   * Replaces the state with an overview of params, dropping any earlier event.
   */
  fun submitParams(params: SignatureCreationParams) {
    withState { previous ->
      setState {
        ReviewAndSendSignatureViewState(SignatureCreationEvent2.ShowSignatureCreationOverview(params))
      }
    }
  }
}
