/*
 * Shows an alert with the generic error title, the given message and an OK button wired to
 * AccountCreationOkListener for the fragment.
 */
package com.dropbox.hellosign.auth.impl.view

import app.auth.views.HellosignAccountCreationAgreementBinding
import com.dropbox.app.hellosign.R.string as ResourceStrings
import dialogs.AppAlertDialogBuilder
import ui.AccountCreationOkListener

internal class ShowAgreementErrorDialogLambda(
    private val fragment: HelloSignAccountCreationAgreementFragment,
    private val message: String,
) : Function1<HellosignAccountCreationAgreementBinding, Unit> {
    override fun invoke(binding: HellosignAccountCreationAgreementBinding) {
        // requireContext throws IllegalStateException unless the fragment is attached when this
        // runs, so invoke it only while the fragment is attached.
        val builder = AppAlertDialogBuilder(fragment.requireContext())
        builder.setTitle(fragment.getString(ResourceStrings.generic_hellosign_error_title))
        builder.setMessage(message)
        builder.setPositiveButton(fragment.getString(ResourceStrings.ok_button),
                AccountCreationOkListener(fragment))
        builder.create().show()
    }
}
