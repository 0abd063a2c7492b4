/*
 * Read-only properties that a signature request body exposes; EmbeddedRequest extends them.
 * Nullable properties may be absent, while signers, metadata, allowDecline and testMode always
 * carry a value.
 */
package app.signature2

import api.model.formfield.SignatureRequestCustomField
import api.model.formfield.Signer
import auth.oauth.ClientId
import hellosign.model.SigningOptions
import okio.BufferedSource

/**
 * What every signature request body shares; the multipart form builders read these.
 */
interface SignatureRequestParams {
    val clientId: ClientId?
    val allowDecline: Boolean
    val signers: List<Signer>
    val files: List<Pair<String, BufferedSource>>?
    val message: String?
    val metadata: Map<String, Any>
    val signingOptions: SigningOptions?
    val subject: String?
    val testMode: Boolean
    val customFields: List<SignatureRequestCustomField.CustomFieldText>?
    val signingRedirectUrl: String?
}
