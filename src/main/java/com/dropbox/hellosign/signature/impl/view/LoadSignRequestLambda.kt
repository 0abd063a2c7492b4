package com.dropbox.hellosign.signature.impl.view

import android.view.View
import bindings.EmbeddedSignBinding
import app.crash.CrashReporter
import saf.export.MissingSignatureDraftException

internal class LoadSignRequestLambda(
    private val fragment: EmbeddedSignFragment,
) : (EmbeddedSignBinding) -> Unit {
    override fun invoke(binding: EmbeddedSignBinding) {
        // INVISIBLE keeps the web view's layout space while the spinner shows.
        // OnboardingGatingLambda makes it visible and hides the spinner.
        binding.webView.visibility = View.INVISIBLE
        fragment.withBinding(SpinnerVisibilityLambda(true))
        val signatureRequestDraft = fragment.viewModel.viewData.signatureRequestDraft
        // Without a draft nothing is loaded. The problem is reported and passed to the view model,
        // and this method does not hide the spinner.
        if (signatureRequestDraft == null) {
            CrashReporter.reportException(null, MissingSignatureDraftException(), true)
            fragment.viewModel.handleError()
            return
        }

        fragment.withBinding {
            // Any exception from starting the embed goes to handleError and is not rethrown.
            try {
                fragment.embeddedSigRequestBridge.loadSignatureEmbed(it.webView, signatureRequestDraft, fragment)
            } catch (e: Exception) {
                fragment.viewModel.handleError()
            }
        }
    }
}
