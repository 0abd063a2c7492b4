package signature.viewmodel

import app.model.SignatureRequestDraftModel
import app.schedule.ScheduledTask as TaskType

internal class SetSentStateLambda(
   private val viewModel: SignatureCreationViewModel2,
   private val state: ReviewAndSendSignatureViewState,
   private val signatureRequest: SignatureRequestDraftModel,
) : (ReviewAndSendSignatureViewState) -> ReviewAndSendSignatureViewState {

   init {
      // Tracking runs once when this reducer is created, outside the state reduction.
      viewModel.userLeapManager.scheduleTask(TaskType.SENT_SR)
   }

   override fun invoke(current: ReviewAndSendSignatureViewState): ReviewAndSendSignatureViewState {
      // The MoveToNextStep state is built from the captured state.
      return state.copy(viewData = SignatureCreationEvent2.MoveToNextStep(signatureRequest))
   }
}
