/*
 * Passes a tapped template to the selection fragment's view model as the selected template.
 */
package com.dropbox.hellosign.templates.impl.view

import app.model.TemplateModel

internal class TemplateClickHandler(private val fragment: TemplatesSelectionFragment) : Function1<TemplateModel, Unit> {

    override operator fun invoke(template: TemplateModel): Unit = fragment.viewModel.onTemplateSelected(template)
}
