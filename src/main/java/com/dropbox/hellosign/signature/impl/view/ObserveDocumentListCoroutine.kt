package com.dropbox.hellosign.signature.impl.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Observes the set of documents passed to AddDoc via SelectedDocInfo, so we know
 * if the current document list is empty, and the NEXT button should be disabled.
 */
internal suspend fun AddDocsFragment.observeDocumentList() = viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
  // Equal lists are skipped, so the Next button updates only when selectedDocs really changes.
  viewModel.state
    .map { it.selectedDocs }
    .distinctUntilChanged()
    .collect { docs ->
      withBinding(SetSubmitEnabledAction(docs))
    }
}
