/*
 * Click callback that selects the take-a-photo option on the fragment. The call is made with the
 * fragment's companion object as the receiver scope.
 */
package com.dropbox.hellosign.home.impl.view

import create.option.CreateOption

/**
 * Passes the [CreateOption.TAKE_A_PHOTO] selection to the fragment.
 */
internal class TakeAPhotoClickHandler(
    private val fragment: DocUploadWelcomeFragment
) : () -> Unit {
    override fun invoke() {
        with(DocUploadWelcomeFragment) { fragment.onOptionSelected(CreateOption.TAKE_A_PHOTO) }
    }
}
