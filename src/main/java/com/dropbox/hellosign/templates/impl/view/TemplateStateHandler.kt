package com.dropbox.hellosign.templates.impl.view

import F1.t_2
import signatureui.TemplatesAdapter

internal class TemplateStateHandler(private val fragment: TemplatesSelectionFragment, private val adapter: TemplatesAdapter) : Function1<t_2, Unit> {

    /**
     * The item count is read from the adapter at the time of each call, not when the handler is
     * built.
     */
    override operator fun invoke(state: t_2): Unit = fragment.viewModel.onLoadStateChanged(state, adapter.getItemCount())
}
