/*
 * Enables the send button only when the state's title is not empty.
 */
package com.dropbox.hellosign.templates.impl.view

import ui.binding2.ReviewSrFragmentBinding
import app.viewmodels.ReviewAndSendSignatureViewState

internal class TitleValidityBinder(
    private val state: ReviewAndSendSignatureViewState
) : (ReviewSrFragmentBinding) -> Unit {
    override fun invoke(binding: ReviewSrFragmentBinding) {
        // isNotEmpty counts whitespace, so a title of " " enables the button and "" disables it.
        binding.sendButton.isEnabled = state.params.title.isNotEmpty()
    }
}
