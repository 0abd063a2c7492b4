/*
 * Passes each paging load-state change to the selection fragment's view model, together with the
 * adapter's item count read at that moment.
 */
package com.dropbox.hellosign.templates.impl.view

import androidx.paging.CombinedLoadStates
import templates.TemplateListAdapter as TemplatesAdapter

internal class TemplateStateHandler(private val fragment: TemplatesSelectionFragment, private val adapter: TemplatesAdapter) : Function1<CombinedLoadStates, Unit> {

    override operator fun invoke(state: CombinedLoadStates): Unit = fragment.viewModel.onLoadStateChanged(state, adapter.getItemCount())
}
