package com.dropbox.hellosign.templates.impl.view

import app.viewmodels.MergeFieldsViewState

internal class MergeFieldValueHandler(
    private val fragment: MergeFieldsFragment,
    private val mergeFields: MergeFieldsViewState
) : (Int, String) -> Unit {
    override fun invoke(position: Int, value: String) {
        // position indexes the state captured at construction, and an out-of-range value throws
        // IndexOutOfBoundsException.
        fragment.viewModel.updateMergeField(
            mergeFields.mergeFields[position].copy(value = value)
        )
    }
}
