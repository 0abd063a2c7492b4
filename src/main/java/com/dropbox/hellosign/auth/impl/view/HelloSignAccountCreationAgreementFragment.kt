/*
 * Shows the step where a new account holder accepts terms before finishing sign-in, with a details
 * text holding two links, an agree button and a spinner. Injection in onAttach supplies the
 * post-auth navigator before any view code runs. onCreateView builds the view in its initial,
 * not-loading form. Each later change to the activity-wide LoginViewModel state reaches
 * invalidate, which forwards a logged-in user, toggles the spinner and shows any error in a
 * dialog.
 */
package com.dropbox.hellosign.auth.impl.view

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.session.findComponentFromFragment
import app.session.getUserIdFromFragment
import app.ui.auth.ActivityResultCallbacks
import app.ui.clicks.clickListenerHelper
import auth.ui.HelloSignAccountCreationAgreementArgs
import auth.ui.HelloSignAccountCreationAgreementInjector
import auth.ui.getErrorMessage
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.dropbox.common.android.ui.util.ViewBindingHolder
import com.dropbox.common.logging.Logger
import com.dropbox.hellosign.auth.impl.R
import app.auth.views.HellosignAccountCreationAgreementBinding
import auth.viewmodel.LoginViewModel
import javax.inject.Inject

class HelloSignAccountCreationAgreementFragment :
    Fragment(),
    MavericksView,
    ViewBindingHolder<HellosignAccountCreationAgreementBinding> {

    /**
     * Log tag for every Logger.v call in this fragment.
     */
    private val TAG = "HelloSignAccountCreationAgreementFragment"

    /**
     * activityViewModel scopes this to the host activity, so the same LoginViewModel instance and
     * its login state are shared with the other login fragments of that activity.
     */
    private val viewModel: LoginViewModel by activityViewModel()

    private val args: HelloSignAccountCreationAgreementArgs by navArgs()

    override var binding: HellosignAccountCreationAgreementBinding? = null

    /**
     * lateinit, set only by the inject call in onAttach, so it must not be read before the
     * fragment is attached.
     */
    @Inject
    lateinit var postAuthNavigator: ActivityResultCallbacks

    /**
     * Mavericks calls this after state changes, and each call re-reads the whole state rather than
     * a diff.
     */
    override fun invalidate() {
        Logger.v(TAG, "invalidate", null)
        withState(viewModel) {
            val loginState = it.loginState
            Logger.v(TAG, "invalidate called with state: $it", null)
            // A non-null user means login has finished, and the navigator receives both the
            // activity and that user.
            loginState.user?.let { user ->
                postAuthNavigator.onDismissed(requireActivity(), user)
            }
            val isLoading = loginState.isLoading
            requireBinding {
                // The spinner is visible exactly while the login state reports loading, and hidden
                // again as soon as loading ends.
                spinner.isVisible = isLoading
            }
            // The error is turned into display text through getErrorMessage with this fragment's
            // resources, then shown with the binding in scope.
            loginState.error?.let { error ->
                val errorMessage = error.getErrorMessage(resources)
                requireBinding {
                    showAgreementErrorDialog(
                        error = errorMessage,
                    )
                }
            }
        }
    }

    /**
     * The OK button has no listener, so tapping it only dismisses the dialog through AlertDialog's
     * default behaviour.
     */
    private fun showAgreementErrorDialog(error: String) {
        AlertDialog
            .Builder(requireContext())
            .setMessage(error)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    fun onAgreeClicked() {
        viewModel.logout()
    }

    /**
     * Injection runs in onAttach, which precedes onCreateView and any invalidate call that reads
     * postAuthNavigator.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        findComponentFromFragment(
            this,
            HelloSignAccountCreationAgreementInjector::class.java,
            getUserIdFromFragment(this),
            false,
        ).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = HellosignAccountCreationAgreementBinding.inflate(inflater, container)
        val activity = requireActivity() as AppCompatActivity
        // Hides the action bar's up arrow, so this screen offers no back navigation through the
        // action bar.
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        val agreeButton = binding.agreeButton
        clickListenerHelper(agreeButton) {
            onAgreeClicked()
        }
        agreeButton.isEnabled = true
        // The details string is a format with two arguments, the terms-of-service URL and the
        // privacy-policy URL, filled in before the HTML is parsed.
        val formattedDetails = getString(
            R.string.you_are_almost_there_details_label,
            getString(R.string.terms_of_service_url),
            getString(R.string.privacy_policy_url),
        )
        val details = HtmlCompat
            .fromHtml(formattedDetails, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val detailsLabel = binding.detailsLabel
        detailsLabel.text = details
        // fromHtml only produces link spans; without LinkMovementMethod, taps on those links in
        // the TextView would do nothing.
        detailsLabel.movementMethod = LinkMovementMethod
            .getInstance()
        // Starts hidden, so the spinner appears only once invalidate sees a loading state.
        binding.spinner.isVisible = false
        bindLifecycle(binding)
        return binding.root
    }
}
