/*
 * Render states for a signature request summary: loading, error and empty objects, or data holding
 * four grouped request models, of which only pending-your-signature may be null.
 */
package app.requestdetails

import app.model.CompressedSignaturesModel

sealed class SignatureRequestsViewData {
    object LoadingViewData : SignatureRequestsViewData()
    object ErrorViewData : SignatureRequestsViewData()
    object EmptyViewData : SignatureRequestsViewData()

    data class ShowSignatureRequestsViewData(
        val pendingYourSignature: CompressedSignaturesModel?,
        val outForSignature: CompressedSignaturesModel,
        val declined: CompressedSignaturesModel,
        val signed: CompressedSignaturesModel
    ) : SignatureRequestsViewData()
}
