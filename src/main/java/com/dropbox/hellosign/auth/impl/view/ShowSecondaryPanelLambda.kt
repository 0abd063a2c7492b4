/*
 * Stateless singleton that hides the scroll view and shows the spinner; ShowPrimaryPanelLambda
 * reverses both settings.
 */
package com.dropbox.hellosign.auth.impl.view

import android.view.View
import app.auth.views.LoginSelectionFragmentBinding

internal object ShowSecondaryPanelLambda : Function1<LoginSelectionFragmentBinding, Unit> {
    override fun invoke(binding: LoginSelectionFragmentBinding) {
        binding.scrollView.visibility = View.GONE
        binding.spinner.visibility = View.VISIBLE
    }
}
