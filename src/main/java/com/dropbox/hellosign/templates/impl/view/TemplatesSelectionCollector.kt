package com.dropbox.hellosign.templates.impl.view

import kotlinx.coroutines.flow.collectLatest
import signature.TemplatesSelectionViewModel

internal suspend fun TemplatesSelectionCollector(
    fragment: TemplatesSelectionFragment,
    viewModel: TemplatesSelectionViewModel
) {
    // collectLatest cancels an unfinished submit when a newer state arrives. The function suspends
    // until the flow ends.
    fragment.viewModel.templatesFlow().collectLatest { viewState ->
        viewModel.submit(viewState)
    }
}
