/*
 * Closed set of screen display variants: a default one and two prompts, each prompt carrying a
 * request details file.
 */
package signature.viewmodel

import app.requestdetails.RequestDetailsFile

sealed class SelectSignersViewData {
    /**
     * hideActionSheet defaults to true, so the sheet starts hidden.
     */
    data class DefaultViewData(
        val hideActionSheet: Boolean = true,
    ) : SelectSignersViewData()

    data class PromptShareSignatureRequest(
        val status: RequestDetailsFile,
    ) : SelectSignersViewData()

    data class PromptSavingSignatureRequest(
        val status: RequestDetailsFile,
    ) : SelectSignersViewData()
}
