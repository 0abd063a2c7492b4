package app.hellosign

import app.templates2.TemplateListResponse
import app.model.TemplateListModel
import signature.mapping.toSignatureRequest

object TemplateMapper : (TemplateListResponse) -> TemplateListModel {
	/**
	 * The whole template list is converted in one call through toSignatureRequest.
	 */
	override fun invoke(response: TemplateListResponse): TemplateListModel {
		return toSignatureRequest(response)
	}
}
