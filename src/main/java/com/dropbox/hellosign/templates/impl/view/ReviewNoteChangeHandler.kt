/*
 * Reads the message field's current text when invoked and sends it to the view model as the note,
 * so the value is never stale.
 */
package com.dropbox.hellosign.templates.impl.view

import ui.binding2.ReviewSrFragmentBinding

internal class ReviewNoteChangeHandler(
    private val fragment: ReviewAndSendSignatureFragment,
    private val binding: ReviewSrFragmentBinding
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.updateNote(binding.messageEditText.text.toString())
    }
}
