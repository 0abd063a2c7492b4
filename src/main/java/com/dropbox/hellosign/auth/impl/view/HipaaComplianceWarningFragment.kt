/*
 * Builds an error screen saying the signed-in account is not HIPAA compliant, with one button
 * whose clicks go to SignInAnotherClickHandler. On attach it looks up the LoginScreenInjector
 * component for the fragment's user and calls onEvent. The view is inflated into
 * AuthErrorFragmentBinding and registered through bindLifecycle.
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
import auth.ui.LoginScreenInjector
import auth.SignInAnotherClickHandler
import app.ui.clicks.setClickListener
import com.dropbox.common.android.ui.util.ViewBindingHolder
import com.dropbox.hellosign.auth.impl.R
import app.auth.views.AuthErrorFragmentBinding
import app.session.getUserIdFromFragment
import app.session.findComponentFromFragment

/**
 * Warns the user that the signed-in account is not HIPAA compliant.
 */
class HipaaComplianceWarningFragment : Fragment(), ViewBindingHolder<AuthErrorFragmentBinding> {

    override var binding: AuthErrorFragmentBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs once per attach rather than once per view creation, since onCreateView can run
        // again for the same attached fragment.
        findComponentFromFragment(this, LoginScreenInjector::class.java, getUserIdFromFragment(this), false)
            .onEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = AuthErrorFragmentBinding.inflate(inflater, container)

        // update the support action bar
        (requireActivity() as AppCompatActivity).supportActionBar?.let {
            // Hides the Up arrow; nothing happens when there is no support action bar, but the
            // cast above throws unless the host is an AppCompatActivity.
            it.setDisplayHomeAsUpEnabled(false)
        }

        val actionLabel = getString(R.string.sign_in_with_another_account_button_label)
        binding.actionButton.text = actionLabel
        binding.actionButton.setClickListener(SignInAnotherClickHandler(this))
        val titleLabel = getString(R.string.not_hipaa_compliant_title_label)
        binding.titleLabel.text = titleLabel
        // The sign URL is formatted into the details string, which is then parsed as HTML so its
        // links become clickable spans.
        val detailsLabel = HtmlCompat.fromHtml(
            getString(
                R.string.not_hipaa_compliant_details_label,
                getString(R.string.sign_url)),
            HtmlCompat.FROM_HTML_MODE_LEGACY)

        binding.detailsLabel.text = detailsLabel
        // Without this movement method the links render but do not respond to taps.
        binding.detailsLabel.movementMethod = LinkMovementMethod.getInstance()

        bindLifecycle(binding)
        return binding.root
    }
}
