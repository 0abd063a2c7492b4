/*
 * Maps an unclaimed-draft response to a draft model holding only its claim URL, after reporting
 * the DRAFT workflow state with a sign type taken from the draftMode flag.
 */
package app.hellosign

import api.draft.UnclaimedDraftResponse
import app.model.SignatureRequestDraftModel
import app.text.reportWorkflowState
import app.text.toSignType
import zalvolor.events.SrStateType

class DraftStatusLambda
	(private val api: HelloSignSignatureRequestRepository, private val draftMode: Boolean) : (UnclaimedDraftResponse) -> SignatureRequestDraftModel
{
	override fun invoke(response: UnclaimedDraftResponse): SignatureRequestDraftModel {
		api.analyticsLogger.reportWorkflowState(draftMode.toSignType(), SrStateType.DRAFT)
		return SignatureRequestDraftModel(response.unclaimedDraft.claimUrl)
	}
}
