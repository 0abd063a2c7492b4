/*
 * Pushes the current merge fields into the list. It reuses the existing adapter when there is one
 * and creates it once otherwise, with MergeFieldValueHandler forwarding edits back to the
 * fragment's view model.
 */
package com.dropbox.hellosign.templates.impl.view

import app.signature.ui2.MergeFieldsAdapter
import bindings.MergeFieldsViewBinding
import app.viewmodels.MergeFieldsViewState

internal class MergeFieldsListBinder(
    private val fragment: MergeFieldsFragment,
    private val mergeFields: MergeFieldsViewState
) : (MergeFieldsViewBinding) -> Unit {
    override fun invoke(binding: MergeFieldsViewBinding) {
        with(binding.mergeFieldsList) {
            // Swapping the list on the existing adapter keeps its value handler; a new adapter is
            // made only when the list has none, or one of another type.
            if (adapter is MergeFieldsAdapter) {
                (adapter as MergeFieldsAdapter).mergeFieldModels = mergeFields.mergeFields
            } else {
                adapter = MergeFieldsAdapter(
                    mergeFields.mergeFields,
                    MergeFieldValueHandler(fragment),
                    true
                )
            }
        }
    }
}
