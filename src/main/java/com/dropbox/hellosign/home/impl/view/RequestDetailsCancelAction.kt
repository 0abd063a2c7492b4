package com.dropbox.hellosign.home.impl.view

/**
 * Retry of a failed save: asks the fragment's view model to prompt for the save again.
 */
internal class RequestDetailsCancelAction(
    private val fragment: RequestDetailsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onStatusChanged()
    }
}
