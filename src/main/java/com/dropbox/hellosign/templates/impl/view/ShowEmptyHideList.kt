package com.dropbox.hellosign.templates.impl.view

import bindings.TemplatesViewBinding

/**
 * 8 is View.GONE and 0 is View.VISIBLE. The spinner is removed and the list container is shown.
 */
internal object ShowEmptyHideList : Function1<TemplatesViewBinding, Unit> {
    override operator fun invoke(binding: TemplatesViewBinding): Unit {
        binding.spinner.setVisibility(8)
        binding.templateListContainer.setVisibility(0)
    }
}
