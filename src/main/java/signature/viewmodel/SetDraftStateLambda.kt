/*
 * A state reducer that ignores current and returns the captured state with viewData set to
 * ShowSignatureCreationOverview wrapping the captured draft.
 */
package signature.viewmodel

import app.signing.model.SignatureCreationParams

internal class SetDraftStateLambda(
   private val state: ReviewAndSendSignatureViewState,
   private val signatureDraft: SignatureCreationParams,
) : (ReviewAndSendSignatureViewState) -> ReviewAndSendSignatureViewState {

   override fun invoke(current: ReviewAndSendSignatureViewState): ReviewAndSendSignatureViewState {
      return state.copy(viewData = SignatureCreationEvent2.ShowSignatureCreationOverview(signatureDraft))
   }
}
