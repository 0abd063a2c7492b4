package com.dropbox.hellosign.signature.impl.view

import android.view.View
import ui.bindings.EmbeddedSignFragmentBinding as EmbeddedSignBinding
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
        val signatureRequestDraft = fragment.viewModel.signatureCreationParams.signatureDraft
        // Without a draft nothing is loaded. The problem is reported and passed to the view model as its error state,
        // and this method does not hide the spinner.
        if (signatureRequestDraft == null) {
            CrashReporter.reportException(null, MissingSignatureDraftException(), true)
            fragment.viewModel.setStateError()
            return
        }

        fragment.withBinding {
            // Any exception from starting the embed goes to setStateError and is not rethrown.
            try {
                fragment.webViewSetup.loadSignatureEmbed(webView, signatureRequestDraft, fragment)
            } catch (e: Exception) {
                fragment.viewModel.setStateError()
            }
        }
    }
}
