/*
 * Sealed set of events that ReviewAndSendSignatureViewState carries: show creation params, move on
 * with a draft, load, dismiss or close.
 */
package signature.viewmodel

import app.model.SignatureRequestDraftModel
import app.signing.model.SignatureCreationParams

sealed class SignatureCreationEvent2 {
  data class ShowSignatureCreationOverview(val params: SignatureCreationParams) : SignatureCreationEvent2()
  data class MoveToNextStep(val draft: SignatureRequestDraftModel) : SignatureCreationEvent2()
  object LoadingEvent : SignatureCreationEvent2()
  object DismissEvent : SignatureCreationEvent2()
  object CloseEvent : SignatureCreationEvent2()
}
