/*
 * Reads the title field's current text when invoked and passes it to the view model's
 * updateSubject.
 */
package com.dropbox.hellosign.templates.impl.view

import ui.binding2.ReviewSrFragmentBinding

internal class ReviewSubjectChangeHandler(
    private val fragment: ReviewAndSendSignatureFragment,
    private val binding: ReviewSrFragmentBinding
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.updateSubject(binding.titleEditText.text.toString())
    }
}
