/*
 * On each state it receives, it clears the view model's fields and calls save. It then launches
 * the self-and-others navigation in the fragment's view lifecycle scope and returns that Job to
 * the caller.
 */
package com.dropbox.hellosign.signature.impl.view

import androidx.lifecycle.lifecycleScope
import signature.viewmodel.SelectSignersViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class SelectSignersStateObserver(private val fragment: SelectSignersFragment) : (SelectSignersViewState) -> Job {
    override fun invoke(state: SelectSignersViewState): Job {
        with(fragment) {
            viewModel.setFields(emptyList())
            viewModel.save()
            return viewLifecycleOwner.lifecycleScope.launch {
                selectSelfAndOtherSignersCoroutine()
            }
        }
    }
}
