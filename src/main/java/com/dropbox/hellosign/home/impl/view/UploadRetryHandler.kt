package com.dropbox.hellosign.home.impl.view

internal class UploadRetryHandler(
    private val fragment: DocUploadWelcomeFragment
) : () -> Unit {
    /**
     * The skip tap is tracked before navigating back.
     */
    override fun invoke() {
        fragment.viewModel.trackSkipTapped()
        with(DocUploadWelcomeFragment) { fragment.navigateBack() }
    }
}
