/*
 * Reports the TEMPLATE workflow in its FINAL state, then converts the response's signature request
 * into a model for the repository's user; the report is sent even if that conversion throws.
 */
package app.hellosign

import api.signature.response.SignatureRequestResponse
import app.text.reportWorkflowState
import zalvolor.events.SrStateType
import zalvolor.events.WorkflowType
import signature.mapping.toSignatureRequestModel
import com.dropbox.hellosign.api.api.model.SignatureRequestModel

class TemplateResponseMapper
	(val api: HelloSignSignatureRequestRepository) : (SignatureRequestResponse) -> SignatureRequestModel
{
	override fun invoke(response: SignatureRequestResponse): SignatureRequestModel {
		api.analyticsLogger.reportWorkflowState(WorkflowType.TEMPLATE, SrStateType.FINAL)
		return toSignatureRequestModel(response.signatureRequest, api.user)
	}
}
