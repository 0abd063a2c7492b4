package com.dropbox.hellosign.templates.impl.view

import N.R0_2

internal class NavigateBackDelegate(
    private val fragment: HsEmptyTemplateFragment
) : () -> Unit {
    override fun invoke() {
        // R0_2.a(fragment) is evaluated on every call, not once at construction.
        R0_2.a(fragment).E()
    }
}
