package com.dropbox.hellosign.templates.impl.view

import androidx.navigation.fragment.findNavController

internal class NavigateBackDelegate(
    private val fragment: HsEmptyTemplateFragment
) : () -> Unit {
    override fun invoke() {
        // The controller is looked up on every call, not once at construction.
        fragment.findNavController().navigateUp()
    }
}
