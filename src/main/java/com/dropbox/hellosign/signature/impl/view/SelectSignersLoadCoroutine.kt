package com.dropbox.hellosign.signature.impl.view

import app.model.SignatureRequestDraftModel

/**
 * Suspending wrapper that only forwards the draft to loadSignatureRequest.
 */
internal suspend fun SelectSignersFragment.selectSignersLoadCoroutine(signature: SignatureRequestDraftModel) {
    loadSignatureRequest(signature)
}
