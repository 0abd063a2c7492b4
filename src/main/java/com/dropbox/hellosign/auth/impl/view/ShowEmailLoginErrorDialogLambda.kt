/*
 * Shows an alert with the generic error title, the given message and an OK button whose click goes
 * to EmailLoginOkListener for the fragment.
 */
package com.dropbox.hellosign.auth.impl.view

import app.auth.views.HellosignEmailLoginFragmentBinding
import com.dropbox.app.hellosign.R.string as ResourceStrings
import dialogs.AppAlertDialogBuilder
import ui.EmailLoginOkListener

internal class ShowEmailLoginErrorDialogLambda(
    private val fragment: HelloSignEmailLoginFragment,
    private val message: String,
) : Function1<HellosignEmailLoginFragmentBinding, Unit> {
    override fun invoke(binding: HellosignEmailLoginFragmentBinding) {
        // Call only while the fragment is attached: requireContext throws IllegalStateException
        // otherwise.
        val builder = AppAlertDialogBuilder(fragment.requireContext())
        builder.setTitle(fragment.getString(ResourceStrings.generic_hellosign_error_title))
        builder.setMessage(message)
        builder.setPositiveButton(fragment.getString(ResourceStrings.ok_button),
                EmailLoginOkListener(fragment))
        builder.create().show()
    }
}
