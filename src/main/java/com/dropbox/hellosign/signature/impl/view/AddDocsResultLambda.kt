package com.dropbox.hellosign.signature.impl.view

internal class AddDocsResultLambda(
    private val fragment: AddDocsFragment,
) : (List<Document>) -> Unit {
    /**
     * Hands the received document list straight to the fragment's docs view model.
     */
    override fun invoke(docs: List<Document>) {
        fragment.docsViewModel.setDocuments(docs)
    }
}
