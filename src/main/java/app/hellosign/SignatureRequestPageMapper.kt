/*
 * Turns one page of a signature request list into a compressed model, converting each request for
 * the repository's current user and carrying the list's result and page counts.
 */
package app.hellosign

import api.signature.response.SignatureRequestListResponse
import app.model.CompressedSignaturesModel
import signature.mapping.toSignatureRequestModel

/**
 * Maps signature requests to CompressedSignaturesModel.
 */
class SignatureRequestPageMapper
	(val api: HelloSignSignatureRequestRepository) : (SignatureRequestListResponse) -> CompressedSignaturesModel {
	override fun invoke(response: SignatureRequestListResponse): CompressedSignaturesModel {
		val signatureRequestModels = response.signatureRequests.map {
			toSignatureRequestModel(it, api.user)
		}
		// A null count becomes 0, so missing list info reads as zero results or pages.
		val numResults = response.listInfoResponse.numResults ?: 0
		val numPages = response.listInfoResponse.numPages ?: 0
		return CompressedSignaturesModel(signatureRequestModels, numResults, numPages)
	}
}
