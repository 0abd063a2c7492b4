package com.dropbox.hellosign.templates.impl.view

import bindings.TemplatesViewBinding

/**
 * 0 is View.VISIBLE and 8 is View.GONE. The spinner is shown and the list container takes no
 * space.
 */
internal object ShowListHideEmpty : Function1<TemplatesViewBinding, Unit> {
    override operator fun invoke(binding: TemplatesViewBinding): Unit {
        binding.spinner.setVisibility(0)
        binding.templateListContainer.setVisibility(8)
    }
}
