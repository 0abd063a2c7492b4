/*
 * Load state for signature requests: idle, failed with its throwable, or loaded with one model per
 * list, where only pendingYourSignature may be null.
 */
package app.signature.state

import app.model.CompressedSignaturesModel

sealed interface SignatureRequestResult {

    object Idle : SignatureRequestResult
    data class Loaded(
        val outForSignature: CompressedSignaturesModel,
        val declined: CompressedSignaturesModel,
        val completed: CompressedSignaturesModel,
        val pendingYourSignature: CompressedSignaturesModel?
    ) : SignatureRequestResult

    data class Error(val error: Throwable) : SignatureRequestResult
}
