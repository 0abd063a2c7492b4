package signature.viewmodel

import app.model.SignatureRequestDraftModel
import app.schedule.ScheduledTask as TaskType

internal class SetSentStateLambda(
   private val viewModel: SignatureCreationViewModel2,
   private val state: ReviewAndSendSignatureViewState,
   private val signatureRequest: SignatureRequestDraftModel,
) : (ReviewAndSendSignatureViewState) -> ReviewAndSendSignatureViewState {

   override fun invoke(current: ReviewAndSendSignatureViewState): ReviewAndSendSignatureViewState {
      // Tracking runs on every invocation, before the MoveToNextStep state is built from the captured state.
      viewModel.userLeapManager.scheduleTask(TaskType.SENT_SR)
      return state.copy(viewData = SignatureCreationEvent2.MoveToNextStep(signatureRequest))
   }
}
