/*
 * Stateless singleton that shows the selection scroll view and hides the spinner, the inverse of
 * ShowSecondaryPanelLambda.
 */
package com.dropbox.hellosign.auth.impl.view

import android.view.View
import app.auth.views.LoginSelectionFragmentBinding

internal object ShowPrimaryPanelLambda : Function1<LoginSelectionFragmentBinding, Unit> {
    override fun invoke(binding: LoginSelectionFragmentBinding) {
        binding.scrollView.visibility = View.VISIBLE
        binding.spinner.visibility = View.GONE
    }
}
