/*
 * Callback that asks the request details view model to refresh.
 */
package com.dropbox.hellosign.home.impl.view

internal class RequestDetailsRefreshAction(
    private val fragment: RequestDetailsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.refresh()
    }
}
