package com.dropbox.hellosign.templates.impl.view

import android.view.View
import bindings.TemplatesViewBinding

/**
 * The spinner is shown and the list container takes no space.
 */
internal object ShowListHideEmpty : Function1<TemplatesViewBinding, Unit> {
    override operator fun invoke(binding: TemplatesViewBinding): Unit {
        binding.spinner.setVisibility(View.VISIBLE)
        binding.templateListContainer.setVisibility(View.GONE)
    }
}
