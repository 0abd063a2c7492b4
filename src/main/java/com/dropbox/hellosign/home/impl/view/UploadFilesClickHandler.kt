/*
 * Click callback that selects the upload-files option on the fragment. The call is made with the
 * fragment's companion object as the receiver scope.
 */
package com.dropbox.hellosign.home.impl.view

import create.option.CreateOption

/**
 * Passes the [CreateOption.UPLOAD_FILES] selection to the fragment.
 */
internal class UploadFilesClickHandler(
    private val fragment: DocUploadWelcomeFragment
) : () -> Unit {
    override fun invoke() {
        with(DocUploadWelcomeFragment) { fragment.onOptionSelected(CreateOption.UPLOAD_FILES) }
    }
}
