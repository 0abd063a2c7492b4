/*
 * Serializable payload for one page of signature requests, mapping the JSON keys
 * signature_requests and list_info to the request list and its paging info.
 */
package api.signature.response

import api.model.formfield.SignatureRequest
import hellosign.model.ListInfoResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.signature_request.response.SignatureRequestListResponse")
data class SignatureRequestListResponse(
    @SerialName("signature_requests") val signatureRequests: List<SignatureRequest>,
    @SerialName("list_info") val listInfoResponse: ListInfoResponse
)
