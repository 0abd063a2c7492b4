package com.dropbox.hellosign.signature.impl.view

import app.model.SignatureRequestDraftModel

/**
 * Suspending wrapper that only forwards the draft to selectSignerAndNavigate.
 */
internal suspend fun SelectSignersFragment.selectSignersLoadCoroutine(signature: SignatureRequestDraftModel) {
    selectSignerAndNavigate(signature)
}
