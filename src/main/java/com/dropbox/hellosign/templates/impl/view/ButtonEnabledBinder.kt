/*
 * Sets the signers screen's next button enabled or disabled to the value fixed at construction.
 */
package com.dropbox.hellosign.templates.impl.view

import bindings.SignersViewBinding

internal class ButtonEnabledBinder(
    private val enabled: Boolean
) : (SignersViewBinding) -> Unit {
    override fun invoke(binding: SignersViewBinding) {
        binding.signersNextButton.isEnabled = enabled
    }
}
