/*
 * Shows a sign-up education screen whose button opens the Dropbox auth-checking flow with the
 * SIGNUP destination. The checking fragment maps this to FirstPartyLogin.Destination.SIGN_UP
 * before it launches first-party login.
 */
package com.dropbox.hellosign.auth.impl.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.auth.views.SignupEducationBinding
import app.ui.clicks.setNoDebounceClickListener
import com.dropbox.hellosign.auth.api.navigation.DropboxLoginDestination

class DropboxSignUpEducationFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = SignupEducationBinding.inflate(inflater, container).apply {
        signUpButton.setNoDebounceClickListener {
            // SIGNUP is the only destination this screen passes on, so the flow always reaches the
            // sign-up variant of first-party login.
            findNavController().navigate(ActionSignUpEducationToAuthChecking(DropboxLoginDestination.SIGNUP))
        }
    }.root
}
