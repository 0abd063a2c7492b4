/*
 * Ends the embedded-sign loading state by showing the web view and hiding the spinner. When
 * onboarding gating is enabled, it either presents dismissable tooltip steps in a Compose view or
 * hides that view if onboarding is already completed. Step changes and dismissal are reported back
 * to the view model.
 */
package com.dropbox.hellosign.signature.impl.view

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import bindings.EmbeddedSignBinding
import app.signature.ui.DocumentComposables
import app.banner.AppTheme
import app.banner.ColorPalettes.currentColors
import tooltips.showDismissableStep

internal class OnboardingGatingLambda(
    private val fragment: EmbeddedSignFragment,
) : (EmbeddedSignBinding) -> Unit {
    override fun invoke(binding: EmbeddedSignBinding) {
        binding.webView.visibility = View.VISIBLE

        fragment.withBinding(SpinnerVisibilityLambda(false))

        // With gating disabled, the tooltip view is left untouched.
        if (fragment.onboardingGating.isEnabled()) {
            val showTooltips = !fragment.viewModel.isOnboardingCompleted()
            fragment.withBinding {
                // Ties disposal of the tooltip composition to the view tree lifecycle, and it is
                // set before either branch assigns content.
                it.embeddedSignTooltips.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                if (showTooltips) {
                    with(it.embeddedSignTooltips) {
                        visibility = View.VISIBLE
                        setContent {
                            AppTheme(
                                colors = currentColors(),
                            ) {
                                // On dismiss, the view model records the progress first, then the
                                // view is hidden and its content replaced with a placeholder.
                                showDismissableStep(
                                    onDismiss = {
                                        fragment.viewModel.onProgressComposed(it)
                                        visibility = View.GONE
                                        setContent(DocumentComposables.placeholderD)
                                    },
                                    onStepChanged = { fragment.viewModel.onProgressChanged(it) },
                                )
                            }
                        }
                    }
                } else {
                    it.embeddedSignTooltips.visibility = View.GONE
                    it.embeddedSignTooltips.setContent(DocumentComposables.placeholderE)
                }
            }
        }
    }
}
