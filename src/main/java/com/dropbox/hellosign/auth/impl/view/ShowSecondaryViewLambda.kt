/*
 * Stateless singleton that hides the auth web view and shows the spinner; ShowPrimaryViewLambda
 * reverses both settings.
 */
package com.dropbox.hellosign.auth.impl.view

import android.view.View
import app.auth.views.HellosignEmailLoginFragmentBinding

internal object ShowSecondaryViewLambda : Function1<HellosignEmailLoginFragmentBinding, Unit> {
    override fun invoke(binding: HellosignEmailLoginFragmentBinding) {
        binding.authWebView.visibility = View.GONE
        binding.spinner.visibility = View.VISIBLE
    }
}
