package com.dropbox.hellosign.home.impl.view

internal class UploadRetryHandler(
    private val fragment: DocUploadWelcomeFragment
) : () -> Unit {
    /**
     * The view model is closed before navigating back, which keeps that order.
     */
    override fun invoke() {
        fragment.viewModel.trackSkipTapped()
        with(DocUploadWelcomeFragment) { fragment.navigateBack() }
    }
}
