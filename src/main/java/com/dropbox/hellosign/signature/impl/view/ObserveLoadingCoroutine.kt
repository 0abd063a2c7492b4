/*
 * Follows the view state's docsCopied flag while the view is started, and hides progress on each
 * new value.
 */
package com.dropbox.hellosign.signature.impl.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal suspend fun AddDocsFragment.observeLoadingState() =
  viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    viewModel.viewState
      .map { it.docsCopied }
      .distinctUntilChanged()
      .collect { value ->
        setProgressVisible(false)
        // Repeated true values are dropped upstream, so this fires once per started period.
        if (value) {
          onNextClicked()
        }
      }
  }
