/*
 * When invoked, it resets the view model with an empty list, then calls onStart and then onResume
 * in that order.
 */
package com.dropbox.hellosign.signature.impl.view

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import signature.viewmodel.SelectSignersViewState

internal class SelectSignersStateCallback(
  private val fragment: SelectSignersFragment,
) : (SelectSignersViewState) -> Job {
  override fun invoke(state: SelectSignersViewState): Job {
    SelectSignersFragment.viewModelOf(this.fragment).onReset(emptyList())
    SelectSignersFragment.viewModelOf(this.fragment).onStart()
    SelectSignersFragment.viewModelOf(this.fragment).onResume()
    // The view lifecycle scope cancels the returned Job when the fragment's view is destroyed.
    return this.fragment.viewLifecycleOwner.lifecycleScope.launch(
      block = SetSelfAsOnlySignerCoroutine(this.fragment, null),
    )
  }
}
