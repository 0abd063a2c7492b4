package com.dropbox.hellosign.templates.impl.view

import android.view.View
import bindings.TemplatesViewBinding

/**
 * The spinner is removed and the list container is shown.
 */
internal object ShowEmptyHideList : Function1<TemplatesViewBinding, Unit> {
    override operator fun invoke(binding: TemplatesViewBinding): Unit {
        binding.spinner.setVisibility(View.GONE)
        binding.templateListContainer.setVisibility(View.VISIBLE)
    }
}
