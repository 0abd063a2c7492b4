package app.hellosign

import app.templates2.TemplateListResponse
import signature.mapping.SignatureRequestConverter

object TemplateMapper : (TemplateListResponse) -> List<SignatureRequestModel> {
	/**
	 * The whole template list is converted in one call through SignatureRequestConverter.
	 */
	override fun invoke(response: TemplateListResponse): List<SignatureRequestModel> {
		return SignatureRequestConverter.toSignatureRequest(response)
	}
}
