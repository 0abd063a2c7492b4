package app.hellosign

import api.signature.response.SignatureRequestResponse

class SignatureRequestResponseMapper (
	private val api: RealHelloSignApi
) : (SignatureRequestResponse) -> SignatureRequestModel
{
	// Same mapping as TemplateResponseMapper, but no workflow state is reported.
	override fun invoke(response: SignatureRequestResponse): SignatureRequestModel {
		return signature.mapping.SignatureRequestMapper.toSignatureRequestModel(response.signatureRequest, api.user)
	}
}
