/*
 * Drives the create-account form. The view binding is inflated in onCreateView, and listeners
 * built in onViewCreated send input to CreateNewAccountViewModel. invalidate copies its state back
 * onto the fields, their visibility and the progress dialog. onAttach must run first, since it
 * registers the Google launcher and injects the logger and navigator. onCreate subscribes to the
 * destination, so navigation runs in the fragment's lifecycle scope. Google sign-up leaves through
 * launchGoogleSignUp and returns through the launcher to the view model.
 */
package com.dropbox.common.auth.login.createnewaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.auth.createaccount.CreateAccountLogger
import app.auth.listeners.ClickDelegateListener
import app.auth.listeners.CreateAccountFragmentInjector
import app.auth.listeners.CreateAccountViewState
import app.auth.listeners.CreateNewAccountViewModel
import app.auth.listeners.FormSubmitClickListener
import app.auth.listeners.MarketingCheckedChangeListener
import app.auth.listeners.TermsCheckedChangeListener
import app.authui.CreateNewAccountBinding
import app.resources4.ViewIds
import app.ui.clicks.DebounceGate
import auth.login.navigation.LoginNavigator
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.dropbox.app.hellosign.R.string as Strings
import com.dropbox.common.android.ui.util.ViewBindingHolder
import com.dropbox.common.android.ui.util.bindLifecycle
import com.dropbox.common.android.ui.widgets.DbxToolbar
import com.dropbox.kaiken.annotation.Injectable
import com.dropbox.kaiken.runtime.findInjector
import com.dropbox.kaiken.scoping.AuthAwareFragment
import kotlinx.coroutines.launch
import mocks.MockView
import ui.progress2.ProgressDialogControl

/**
 * The create-account form with the terms checkbox (the variant without implicit terms): names, email,
 * password, terms and marketing opt-in, or sign-up with Google. Its listeners and view model do the work.
 */
@Injectable
class CreateNewAccountFragment :
    Fragment(),
    AuthAwareFragment,
    MavericksView,
    MockView,
    ViewBindingHolder<CreateNewAccountBinding>,
    DebounceGate,
    ProgressDialogControl {

    /**
     * Both are set by the injector in onAttach.
     */
    lateinit var createAccountLogger: CreateAccountLogger
    lateinit var loginNavigator: LoginNavigator

    val viewModel: CreateNewAccountViewModel by fragmentViewModel()
    /**
     * Null until onCreateView assigns it.
     */
    override var binding: CreateNewAccountBinding? = null
    private lateinit var googleSignUpResult: ActivityResultLauncher<Intent>

    override fun isOpen(): Boolean = false

    override fun invalidate() {
        withState(viewModel) { state ->
            requireBinding().apply {
                // Each error is a string resource id or null. Null clears the field's error, so
                // fixing a field removes its message on the next state.
                firstName.error = state.firstNameError?.let { getString(it) }
                lastName.error = state.lastNameError?.let { getString(it) }
                password.error = state.passwordError?.let { getString(it) }
                email.error = state.emailError?.let { getString(it) }
                container.visibility = state.contentVisibility
                // The marketing checkbox and its divider share one visibility, so they show or
                // hide together.
                marketingCheckbox.visibility = state.optOutVisibility
                marketingDivider.visibility = state.optOutVisibility
                // Shows or hides the wait dialog in the child fragment manager on each state, with
                // the wait message.
                ProgressDialogControl.updateProgressDialog(childFragmentManager, state.isProgressDialogVisible, getString(Strings.auth_new_account_wait_message))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The launcher is registered while attaching, before the fragment is created, as
        // registration requires. A result without data, such as a cancelled sign-in, is dropped.
        googleSignUpResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.let { viewModel.onGoogleSignUpResult(it) }
        }
        findInjector<CreateAccountFragmentInjector>().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // uniqueOnly keeps a destination that was already delivered from being delivered again
        // when the view is recreated, so a navigation is not repeated.
        viewModel.onEach(CreateAccountViewState::destination, uniqueOnly()) { destination ->
            lifecycleScope.launch { observeDestinationSuspend(destination) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CreateNewAccountBinding.inflate(inflater, container)
        bindLifecycle(this, requireBinding())
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().apply {
            toolbar.requireViewById<DbxToolbar>(ViewIds.dbx_toolbar).apply {
                setBackNavigation()
                // The toolbar's back button and the sign-in link both use the activity's back
                // handling instead of opening a new screen.
                setNavigationOnClickListener { requireActivity().onBackPressed() }
            }
            submit.setOnClickListener(FormSubmitClickListener(this@CreateNewAccountFragment, this))
            // Tapping anywhere on the terms row flips the checkbox, which then goes through the
            // same change listener as a direct tap.
            tosRow.setOnClickListener { tosCheckbox.toggle() }
            tosCheckbox.setOnCheckedChangeListener(TermsCheckedChangeListener(this@CreateNewAccountFragment))
            marketingCheckbox.setOnCheckedChangeListener(MarketingCheckedChangeListener(this@CreateNewAccountFragment))
            googleSignIn.setOnClickListener(ClickDelegateListener(this@CreateNewAccountFragment))
            signIn.setOnClickListener { requireActivity().onBackPressed() }
            // Each field gets a watcher with its own log action; a layout without an inner
            // EditText gets no watcher.
            firstName.editText?.addTextChangedListener(FirstTextChangeWatcher(CreateAccountFirstNameLogAction(this@CreateNewAccountFragment)))
            lastName.editText?.addTextChangedListener(FirstTextChangeWatcher(CreateAccountLastNameLogAction(this@CreateNewAccountFragment)))
            email.editText?.addTextChangedListener(FirstTextChangeWatcher(CreateAccountEmailLogAction(this@CreateNewAccountFragment)))
            password.editText?.addTextChangedListener(FirstTextChangeWatcher(CreateAccountPasswordLogAction(this@CreateNewAccountFragment)))
        }
    }

    companion object {
        /**
         * Non-null for a named top-level class, so the assertion holds.
         */
        val className: String = CreateNewAccountFragment::class.java.canonicalName!!

        /** Opens Google sign-in; its result comes back to the view model. */
        @JvmStatic
        fun launchGoogleSignUp(fragment: CreateNewAccountFragment) {
            // Requires onAttach to have run, since the launcher is lateinit.
            fragment.googleSignUpResult.launch(fragment.viewModel.getGoogleSignUpIntent())
        }
    }
}
