/*
 * Shows the checking screen's scroll view while the login state captured at construction is
 * loading, and sets it to GONE otherwise, whenever it is applied to a binding.
 */
package com.dropbox.hellosign.auth.impl.view

import android.view.View
import app.auth.views.DropboxAuthCheckingFragmentBinding
import app.auth3.LoginState

internal class CheckingVisibilityUpdater(private val status: LoginState) :
        (DropboxAuthCheckingFragmentBinding) -> Unit {
    override fun invoke(checkingBinding: DropboxAuthCheckingFragmentBinding) {
        checkingBinding.scrollView.visibility =
            if (status.isLoading) View.VISIBLE else View.GONE
    }
}
