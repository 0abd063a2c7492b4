/*
 * Serializable wrapper that maps the JSON key signature_request to a single request, under a fixed
 * serial name.
 */
package api.signature.response

import api.model.formfield.SignatureRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.signature_request.response.SignatureRequestResponse")
data class SignatureRequestResponse(
    @SerialName("signature_request") val signatureRequest: SignatureRequest
)
