/*
 * Shows an account-incomplete error screen using the shared auth error layout. The screen has a
 * title, a details text with a link built from the sign URL, and a button that pops the navigation
 * back stack so the user can sign in with another account. On attach it finds an ActionHandler
 * component for the fragment's user and calls handle on it. It keeps no view model or state of its
 * own.
 */
package com.dropbox.hellosign.auth.impl.view

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.session.findComponentFromFragment
import app.session.getUserIdFromFragment
import app.ui.clicks.clickListenerHelper
import auth.ui.ActionHandler
import com.dropbox.common.android.ui.util.ViewBindingHolder
import com.dropbox.hellosign.auth.impl.R
import app.auth.views.AuthErrorFragmentBinding

class HelloSignAccountIncompleteFragment :
    Fragment(),
    ViewBindingHolder<AuthErrorFragmentBinding> {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs on every attach, before the view exists, so handle is called again each time the
        // fragment is re-attached.
        findComponentFromFragment(
            this,
            ActionHandler::class.java,
            getUserIdFromFragment(this),
            false,
        ).handle()
    }

    override var binding: AuthErrorFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = AuthErrorFragmentBinding.inflate(inflater, container)
        val activity = requireActivity() as AppCompatActivity
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)

        val actionButton = binding.actionButton
        clickListenerHelper(actionButton) {
            // Popping the back stack returns to whichever destination led here.
            findNavController().popBackStack()
        }
        actionButton.text = getString(R.string.sign_in_with_another_account_button_label)

        binding.titleLabel.text = getString(R.string.account_incomplete_title)

        // The single format argument is the sign URL; fromHtml turns the markup into spans, and
        // LinkMovementMethod makes the resulting link respond to taps.
        val formattedDetails = getString(R.string.account_incomplete_details, getString(R.string.sign_url))
        val details = HtmlCompat.fromHtml(formattedDetails, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val detailsLabel = binding.detailsLabel
        detailsLabel.text = details
        detailsLabel.movementMethod = LinkMovementMethod
            .getInstance()

        bindLifecycle(binding)
        return binding.root
    }
}
