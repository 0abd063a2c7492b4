package app.hellosign

import api.signature.response.SignatureRequestResponse
import app.text.reportWorkflowState
import zalvolor.events.SrStateType
import zalvolor.events.WorkflowType
import signature.mapping.SignatureRequestMapper

class TemplateResponseMapper
	(val api: RealHelloSignApi) : (SignatureRequestResponse) -> SignatureRequestModel
{
	override fun invoke(response: SignatureRequestResponse): SignatureRequestModel {
		// The FINAL template state is reported before mapping, so the event is logged even if
		// mapping then throws.
		api.analyticsLogger.reportWorkflowState(WorkflowType.TEMPLATE, SrStateType.FINAL)
		return SignatureRequestMapper.toSignatureRequestModel(response.signatureRequest, api.user)
	}
}
