/*
 * Shows or hides the merge-field list and its label on a review binding, depending on whether the
 * given items are empty.
 */
package com.dropbox.hellosign.templates.impl.view

import android.view.View
import ui.binding2.ReviewSrFragmentBinding
import app.model.MergeFieldModel
import app.signature.ui2.MergeFieldsAdapter

internal class TemplateListUpdater(private val items: List<MergeFieldModel>) : (ReviewSrFragmentBinding) -> Unit {

    override fun invoke(binding: ReviewSrFragmentBinding) {
        // When the list is empty, both views are hidden together and the existing adapter is left
        // in place.
        if(items.isEmpty()) {
            binding.mergeFieldsList.visibility = View.GONE
            binding.mergeFieldsLabel.visibility = View.GONE
        } else {
            binding.mergeFieldsList.visibility = View.VISIBLE
            // A new adapter is built on every call, which replaces any previous one.
            binding.mergeFieldsList.adapter = MergeFieldsAdapter(
                items,
                NoOpCallback,
                false
            )
            binding.mergeFieldsLabel.visibility = View.VISIBLE
        }
    }
}
