package signature.viewmodel

internal class ResetStateLambda(
   private val state: ReviewAndSendSignatureViewState,
) : (ReviewAndSendSignatureViewState) -> ReviewAndSendSignatureViewState {

   override fun invoke(current: ReviewAndSendSignatureViewState): ReviewAndSendSignatureViewState {
      // Returns the captured state with the initial DismissEvent viewData, whatever current is.
      return state.copy(viewData = SignatureCreationEvent2.DismissEvent)
   }
}
