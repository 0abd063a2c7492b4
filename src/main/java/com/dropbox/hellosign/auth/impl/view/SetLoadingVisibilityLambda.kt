/*
 * Switches the agreement binding between loading and idle: the agree button is enabled only when
 * not loading.
 */
package com.dropbox.hellosign.auth.impl.view

import android.view.View
import app.auth.views.HellosignAccountCreationAgreementBinding

internal class SetLoadingVisibilityLambda(
    private val loading: Boolean,
) : Function1<HellosignAccountCreationAgreementBinding, Unit> {
    override fun invoke(binding: HellosignAccountCreationAgreementBinding) {
        binding.agreeButton.isEnabled = loading.not()
        // true passes takeIf and yields VISIBLE; false gives null, so the elvis falls back to
        // GONE.
        binding.spinner.visibility = loading.takeIf { it } ?.let { View.VISIBLE } ?: View.GONE
    }
}
