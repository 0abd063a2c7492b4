/*
 * Wraps one SignatureRequestModel, and its toString uses a custom label instead of the class name.
 */
package signature.viewmodel

import com.dropbox.hellosign.api.api.model.SignatureRequestModel

internal data class SignatureRequestState (
  val signatureRequest: SignatureRequestModel
) {
  override fun toString(): String = "MoveToTheNextStep(signatureRequest=$signatureRequest)"
}
