package com.dropbox.hellosign.signature.impl.view

import ui.binding2.ReviewSrFragmentBinding

/**
 * Enables or disables the title and message inputs of a [ReviewSrFragmentBinding].
 */
internal class SetEnabledAction(
    private val enabled: Boolean,
) : (ReviewSrFragmentBinding) -> Unit {
    override fun invoke(binding: ReviewSrFragmentBinding) {
        // Both inputs always share one enabled state; this action cannot enable only one of them.
        binding.titleEditText.isEnabled = enabled
        binding.messageEditText.isEnabled = enabled
    }
}
