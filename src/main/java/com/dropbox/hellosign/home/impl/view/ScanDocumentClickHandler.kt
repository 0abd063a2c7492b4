/*
 * Click callback that selects the scan option on the given fragment. The call is made with the
 * fragment's companion object as the receiver scope.
 */
package com.dropbox.hellosign.home.impl.view

import create.option.CreateOption

/**
 * Passes the [CreateOption.SCAN_DOCUMENT] selection to the fragment.
 */
internal class ScanDocumentClickHandler(
    private val fragment: DocUploadWelcomeFragment
) : () -> Unit {
    override fun invoke() {
        with(DocUploadWelcomeFragment) { fragment.onOptionSelected(CreateOption.SCAN_DOCUMENT) }
    }
}
