/*
 * Has the view model create a signature request draft, passing the app cache directory.
 */
package com.dropbox.hellosign.signature.impl.view

internal suspend fun SelectSignersFragment.setSelfAsOnlySignerCoroutine() {
    viewModel.createSignatureRequestDraft(requireContext().cacheDir, viewModel.copy())
}
