/*
 * Declares a suspend call that turns creation parameters into a signature request draft.
 */
package app.signature

import app.model.SignatureRequestDraftModel
import app.signing.model.SignatureCreationParams

interface SignatureFetcher {
    suspend fun fetchSignature(params: SignatureCreationParams): SignatureRequestDraftModel
}
