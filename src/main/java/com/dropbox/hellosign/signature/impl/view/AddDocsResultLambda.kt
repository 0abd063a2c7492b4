/*
 * Callback that passes the list of selected documents, unchanged, to the add-docs fragment's view
 * model through setSigners.
 */
package com.dropbox.hellosign.signature.impl.view

import app.signing.model.SelectedDocInfo

internal class AddDocsResultLambda(
    private val fragment: AddDocsFragment,
) : (List<SelectedDocInfo>) -> Unit {
    override fun invoke(docs: List<SelectedDocInfo>) {
        fragment.viewModel.setSigners(docs)
    }
}
