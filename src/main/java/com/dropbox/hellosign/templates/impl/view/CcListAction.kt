package com.dropbox.hellosign.templates.impl.view

import app.model.CCModel
import app.signature.ui2.CcListAdapter
import ui.binding2.ReviewSrFragmentBinding

/** Lists the request's CCs on the review screen, read-only. */
internal class CcListAction(private val ccModels: List<CCModel>) : (ReviewSrFragmentBinding) -> Unit {
    override fun invoke(binding: ReviewSrFragmentBinding) {
        binding.ccList.adapter = CcListAdapter(ccModels)
    }
}
