package com.dropbox.hellosign.templates.impl.view

import kotlinx.coroutines.flow.collectLatest
import templates.TemplateListAdapter

internal suspend fun TemplatesSelectionCollector(
    fragment: TemplatesSelectionFragment,
    viewModel: TemplateListAdapter
) {
    // collectLatest cancels an unfinished submitData when a newer state arrives. The function suspends
    // until the flow ends.
    fragment.viewModel.templates.collectLatest { viewState ->
        viewModel.submitData(viewState)
    }
}
