/*
 * Takes the one signature request out of a response and converts it into a model for the
 * repository's current user.
 */
package app.hellosign

import api.signature.response.SignatureRequestResponse
import com.dropbox.hellosign.api.api.model.SignatureRequestModel

class SignatureRequestResponseMapper (
	private val api: HelloSignSignatureRequestRepository
) : (SignatureRequestResponse) -> SignatureRequestModel
{
	override fun invoke(response: SignatureRequestResponse): SignatureRequestModel {
		return signature.mapping.toSignatureRequestModel(response.signatureRequest, api.user)
	}
}
