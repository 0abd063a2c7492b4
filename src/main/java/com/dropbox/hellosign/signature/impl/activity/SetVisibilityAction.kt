package com.dropbox.hellosign.signature.impl.activity

import android.view.View
import ui.bindings.HelloSignCreationActivityBinding

/**
 * Shows the binding's [HelloSignCreationActivityBinding.nextToolbarButton] when [visible] is true
 * (View.VISIBLE), otherwise hides it (View.GONE).
 */
internal class SetVisibilityAction(
    private val visible: Boolean,
) : (HelloSignCreationActivityBinding) -> Unit {
    override fun invoke(binding: HelloSignCreationActivityBinding) {
        // GONE rather than INVISIBLE, so a hidden button takes no space in the toolbar layout.
        binding.nextToolbarButton.visibility = when (visible) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }
}
