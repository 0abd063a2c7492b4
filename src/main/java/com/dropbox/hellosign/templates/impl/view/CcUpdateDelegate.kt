/*
 * Adapts the view model's updateCC into a plain callback that an adapter can call with an edited
 * CCModel.
 */
package com.dropbox.hellosign.templates.impl.view

import app.model.CCModel
import app.viewmodels.CcEmailsViewModel

internal class CcUpdateDelegate(
    private val viewModel: CcEmailsViewModel
) : (CCModel) -> Unit {
    override fun invoke(ccModel: CCModel) = viewModel.updateCC(ccModel)
}
