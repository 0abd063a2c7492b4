/*
 * Hosts the email/password login screen as a Mavericks view: invalidate redraws the form from
 * LoginViewState, and listeners forward clicks and text to LoginViewModel. Google sign-in uses a
 * result launcher registered in onAttach, triggered by the button or by isSigDeeplink turning
 * true. onCreate subscribes to state and hands the activity's intent to handleIntentResult, and
 * any non-null destination goes to LoginNavigator.
 */
package com.dropbox.common.auth.login.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.dropbox.common.android.ui.util.ViewBindingHolder
import com.dropbox.common.android.ui.widgets.DbxToolbar
import auth.login.navigation.LoginNavigator
import auth.login.LoginFragmentInjector
import auth.login.LoginViewModel
import auth.login.LoginViewState
import auth.login.textChanges
import com.dropbox.kaiken.annotation.Injectable
import com.dropbox.kaiken.runtime.findInjector
import com.dropbox.kaiken.scoping.AuthAwareFragment
import com.dropbox.kaiken.scoping.finishIfInvalidAuth
import app.authui.LoginFragmentBinding
import app.ui.clicks.DebounceGate
import app.resources.R
import mocks.MockView
import ui.progress2.ProgressDialogControl
import ui.progress2.ProgressDialogControl.Companion.updateProgressDialog
import com.dropbox.common.android.ui.util.bindLifecycle
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Fragment that contains the email/password log in form.
 */
@Injectable
class LoginFragment : Fragment(), AuthAwareFragment, MavericksView, MockView,
    ViewBindingHolder<LoginFragmentBinding>, DebounceGate,
    ProgressDialogControl {
    /**
     * Set by the injector in onAttach; the destination subscription in onCreate and the toolbar
     * back button use it, so neither may run before injection.
     */
    lateinit var loginNavigator: LoginNavigator
    /**
     * Assigned in onAttach before injection; launching it before onAttach would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var googleSignInResult: ActivityResultLauncher<Any>

    override var binding: LoginFragmentBinding? = null

    val viewModel: LoginViewModel by fragmentViewModel()

    override fun shouldUseMocks(): Boolean = false

    override fun isOpen(): Boolean = false

    /**
     * Called by Mavericks on state changes; takes one state snapshot and pushes loading, button
     * text, visibilities and email enablement into the views, so the binding must already be set.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            updateProgressDialog(childFragmentManager, state.isLoading, getString(R.string.auth_login_wait_message))
            val loginPanel = requireBinding().loginPanel
            loginPanel.loginSubmitButton.text = getString(state.buttonTextRes)
            loginPanel.passwordInputLayout.visibility = state.ssoVisibility
            loginPanel.ssoMessageText.visibility = state.nonSsoVisibility
            loginPanel.resetSsoUsernameButton.visibility = state.nonSsoVisibility
            loginPanel.emailTextView.isEnabled = state.emailFieldEnabled
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered in onAttach because result launchers must exist before the fragment is
        // created. The result is held until the fragment is resumed.
        // A One Tap credential in the result goes on as the ONE_TAP_CONTINUE extra does.
        googleSignInResult = registerForActivityResult(SignInContract(this)) { intent: Intent? ->
            lifecycleScope.launchWhenResumed {
                // getSignInCredential is tried first; only when it returns null does the raw
                // result intent, possibly null, go to onGoogleSignInResult.
                viewModel.getSignInCredential(intent)?.let { HandleOneTapAction(viewModel)(it) }
                    ?: viewModel.onGoogleSignInResult(intent)
            }
        }

        findInjector<LoginFragmentInjector>().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        finishIfInvalidAuth()

        // uniqueOnly delivers a value only when it differs from the last one seen, so a true flag
        // starts the Google sign-in flow once rather than on every state emission.
        viewModel.onEach(LoginViewState::isSigDeeplink, uniqueOnly()) {
            if (it) {
                googleSignInResult.launch(Any())
            }
        }

        viewModel.onEach(LoginViewState::destination, uniqueOnly()) {
            // Only a non-null destination navigates; requireActivity throws if the fragment is not
            // attached when this runs.
            if (it != null) {
                loginNavigator.handle(requireActivity(), it)
                viewModel.clearError()
            }
        }

        // The launching activity's intent is processed on each onCreate; handleIntent then nulls
        // its data.
        activity?.intent?.let { handleIntent(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        binding = LoginFragmentBinding.inflate(inflater, container)
        bindLifecycle(this, requireBinding())
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val loginPanel = requireBinding().loginPanel

        // Field values are read when the button is tapped, so the view model gets the text as it
        // is at that moment.
        loginPanel.loginSubmitButton.setOnClickListener {
            viewModel.onLoginClicked(
                loginPanel.emailTextView.text.toString(),
                loginPanel.passwordEditText.text.toString()
            )
        }

        loginPanel.resetSsoUsernameButton.setOnClickListener {
            viewModel.onResetSsoUsernameClicked()
        }

        loginPanel.emailTextView.apply {
            // distinctUntilChanged drops repeats of the same text, and launching in
            // viewLifecycleOwner's scope stops collection when the view is destroyed while the
            // fragment lives on.
            textChanges()
                .distinctUntilChanged()
                .onEach { viewModel.onUsernameInputChanged(it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            setOnFocusChangeListener { _, hasFocus ->
                viewModel.onEmailFocusChanged(hasFocus)
            }
        }

        loginPanel.createAccountButton.setOnClickListener {
            viewModel.onCreateAccountClicked()
        }

        loginPanel.troubleLoggingInButton.setOnClickListener {
            viewModel.troubleLoggingInClicked()
        }

        loginPanel.appleSignInButton.setOnClickListener {
            viewModel.onAppleSignInPress()
        }

        loginPanel.googleSignInButton.setOnClickListener {
            googleSignInResult.launch(Any())
        }

        // A missing argument and a null value stored by newInstance both yield an empty field.
        loginPanel.emailTextView.setText(arguments?.getString(EXTRA_PREFILL_EMAIL, null) ?: "")
        loginPanel.passwordEditText.setText(arguments?.getString(EXTRA_PREFILL_PASSWORD, null) ?: "")

        // Defaults to true both when arguments are absent and when the key is missing.
        val emailFieldEnabled = arguments?.getBoolean(EXTRA_EMAIL_FIELD_ENABLED, true) ?: true

        viewModel.setLoadingFlag(emailFieldEnabled)

        requireBinding().toolbar.requireViewById<DbxToolbar>(R.id.dbx_toolbar).apply {
            setTitle(R.string.auth_login_to_dropbox_sign_in)
            setBackNavigation()
            setNavigationOnClickListener {
                loginNavigator.back(this@LoginFragment)
            }
        }
    }

    fun handleIntent(intent: Intent) {
        // Runs handleIntentResult in viewModelScope, so the work is not tied to the fragment's
        // view; launch returns at once, before the intent is processed.
        viewModel.viewModelScope.launch {
            viewModel.handleIntentResult(intent)
        }

        // Sets the activity's intent data to null right after launching, not after processing
        // finishes.
        activity?.intent?.data = null
    }

    class SignInContract(private val fragment: LoginFragment) : ActivityResultContract<Any, Intent?>() {
        /**
         * The input is ignored: the launched intent always comes from the view model's
         * googleSignInIntent, read at launch time.
         */
        override fun createIntent(context: Context, input: Any): Intent {
            return fragment.viewModel.googleSignInIntent
        }

        /**
         * resultCode is not checked, so a cancelled or failed result passes its intent, or null,
         * to the callback unchanged.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
            return intent
        }
    }

    companion object LoginFragmentFactory {
        val tag: String = LoginFragment::class.java.getName()
        /**
         * String argument used to populate the email field (optional).
         */
        const val EXTRA_PREFILL_EMAIL: String = "EXTRA_PREFILL_EMAIL"

        /**
         * String argument used to populate the password field (optional).
         */
        const val EXTRA_PREFILL_PASSWORD: String = "EXTRA_PREFILL_PASSWORD"

        /**
         * Boolean argument used to disable the email field (optional).
         */
        const val EXTRA_EMAIL_FIELD_ENABLED: String = "EXTRA_EMAIL_FIELD_ENABLED"

        fun newInstance(prefilledEmail: String?, prefilledPassword: String?, emailFieldEnabled: Boolean): LoginFragment {
            val fragment = LoginFragment()
            val args = Bundle()
            args.putString(EXTRA_PREFILL_EMAIL, prefilledEmail)
            args.putString(EXTRA_PREFILL_PASSWORD, prefilledPassword)
            args.putBoolean(EXTRA_EMAIL_FIELD_ENABLED, emailFieldEnabled)
            fragment.arguments = args
            return fragment
        }
    }
}
