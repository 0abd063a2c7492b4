/*
 * Shows or hides the spinner ComposeView on the embedded-sign binding. The load step passes true
 * before the web view loads, and the gating step passes false once the page is ready.
 */
package com.dropbox.hellosign.signature.impl.view

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import ui.bindings.EmbeddedSignFragmentBinding as EmbeddedSignBinding
import app.signature.ui.DocumentComposables

// Shows or hides the loading spinner shown while the signing page loads.
internal class SpinnerVisibilityLambda(
    private val show: Boolean,
) : (EmbeddedSignBinding) -> Unit {
    override fun invoke(binding: EmbeddedSignBinding) {
        val spinner = binding.spinner
        // The disposal strategy is set on every call, before the content is swapped in either
        // branch.
        spinner.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        if (show) {
            spinner.visibility = View.VISIBLE
            spinner.setContent(DocumentComposables.documentStatus)
        } else {
            spinner.visibility = View.GONE
            // Hiding also replaces the status composable with a placeholder, so the document
            // status content does not remain composed.
            spinner.setContent(DocumentComposables.placeholder)
        }
    }
}
