package com.dropbox.hellosign.templates.impl.view

import app.model.MergeFieldModel
import app.signature.ui2.MergeFieldsAdapter
import ui.binding2.ReviewSrFragmentBinding

/** Lists the filled merge fields on the review screen, read-only. */
internal class MergeFieldsListAction(private val mergeFields: List<MergeFieldModel>) : (ReviewSrFragmentBinding) -> Unit {
    override fun invoke(binding: ReviewSrFragmentBinding) {
        binding.mergeFieldsList.adapter = MergeFieldsAdapter(mergeFields, NoOpCallback, false)
    }
}
