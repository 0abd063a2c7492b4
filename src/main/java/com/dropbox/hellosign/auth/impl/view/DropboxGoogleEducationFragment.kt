/*
 * Shows an education screen whose only button starts the Dropbox auth-checking flow with the SIG
 * destination. DropboxAuthCheckingFragment turns that destination into
 * FirstPartyLogin.Destination.SIG when it launches first-party login.
 */
package com.dropbox.hellosign.auth.impl.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.auth.views.DbxGoogleEducationBinding
import app.ui.clicks.setNoDebounceClickListener
import com.dropbox.hellosign.auth.api.navigation.DropboxLoginDestination

class DropboxGoogleEducationFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DbxGoogleEducationBinding.inflate(inflater, container).apply {
        continueWithGoogleButton.setNoDebounceClickListener {
            // A new argument is created on each tap, so every tap asks the nav controller to open
            // the checking screen.
            findNavController().navigate(ActionGoogleEducationToAuthChecking(DropboxLoginDestination.SIG))
        }
    }.root
}
