package signature.viewmodel

import app.model.SignatureRequestDraftModel
import tasktypes.TaskType
import tracking.trackTask

internal class SetSentStateLambda(
   private val viewModel: ReviewAndSendSignatureViewModel,
   private val state: ReviewAndSendSignatureViewState,
   private val signatureRequest: SignatureRequestDraftModel,
) : (ReviewAndSendSignatureViewState) -> ReviewAndSendSignatureViewState {

   override fun invoke(current: ReviewAndSendSignatureViewState): ReviewAndSendSignatureViewState {
      // Tracking runs on every invocation, before the Sent state is built from the captured state.
      trackTask(viewModel.taskScheduler, TaskType.SENT_SR)
      return state.copy(viewData = SignatureCreationEvent2.Sent(signatureRequest))
   }
}
