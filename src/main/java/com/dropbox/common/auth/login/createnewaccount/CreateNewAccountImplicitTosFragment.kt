/*
 * Account sign-up screen that shows its terms agreement as text with two links, renders a
 * Mavericks view model's state and turns user input into view model calls. onAttach registers the
 * Google sign-up launcher and injects the logger and navigator, and onCreate's destination
 * subscription then relies on the navigator. onCreateView inflates the binding, and onViewCreated
 * wires the links, buttons, text watchers and focus listeners. Each state change reaches
 * invalidate, which sets field errors, visibility and the progress dialog. Companion functions
 * hold the handlers for form submission, the two policy links and Google sign-up, which runs
 * through ImplicitTosResultContract.
 */
package com.dropbox.common.auth.login.createnewaccount

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import app.authui.CreateNewAccountTosBinding
import app.ui.clicks.AccessibilityUtils
import app.ui.clicks.DebounceGate
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.dropbox.common.android.ui.util.ViewBindingHolder
import com.dropbox.common.android.ui.widgets.DbxToolbar
import com.dropbox.kaiken.annotation.Injectable
import com.dropbox.kaiken.runtime.findInjector
import com.dropbox.kaiken.scoping.AuthAwareFragment
import app.auth.createaccount.CreateAccountLogger
import kotlinx.coroutines.launch
import app.auth.listeners.CreateNewAccountViewModel
import app.auth.listeners.CreateAccountViewState as CreateNewAccountViewState
import app.auth.listeners.onSignInClickedResult
import com.dropbox.common.android.ui.util.bindLifecycle
import app.auth.listeners.EditorActionListener
import app.auth.listeners.ImplicitTosBackClickListener
import app.auth.listeners.ImplicitTosDelegateClickListener
import app.auth.listeners.ImplicitTosFirstNameFocusScrollListener
import app.auth.listeners.ImplicitTosFocusScrollListener
import app.auth.listeners.ImplicitTosFormClickListener
import app.auth.listeners.ImplicitTosFragmentInjector
import app.auth.listeners.ImplicitTosPasswordFocusScrollListener
import mocks.MockView
import auth.login.navigation.LoginNavigator
import app.parcel.LinkifiedText
import ui.progress2.ProgressDialogControl
import com.dropbox.app.hellosign.R.string as Strings
import app.resources4.ViewIds

@Injectable
class CreateNewAccountImplicitTosFragment :
    Fragment(),
    AuthAwareFragment,
    MavericksView,
    MockView,
    ViewBindingHolder<CreateNewAccountTosBinding>,
    DebounceGate,
    ProgressDialogControl {

    /**
     * Set by the injector in onAttach; reading either field before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var createAccountLogger: CreateAccountLogger
    lateinit var loginNavigator: LoginNavigator

    /**
     * Lazily created view model scoped to this fragment.
     */
    val createNewAccountViewModel: CreateNewAccountViewModel by fragmentViewModel()
    /**
     * Assigned in onCreateView; code that needs the views goes through requireBinding().
     */
    override var binding: CreateNewAccountTosBinding? = null
    /**
     * Registered in onAttach and started by dispatchIntentResult.
     */
    private lateinit var googleSignUpResult: ActivityResultLauncher<Any?>

    override fun isOpen(): Boolean = false

    /**
     * Mavericks calls this on state changes; it reads the current state once and pushes it into
     * the views. Each error is a string resource ID or null, and resolveString turns null into
     * empty text, so a null firstNameError sets firstName.error to "".
     */
    override fun invalidate() {
        withState(createNewAccountViewModel) { state ->
            requireBinding().apply {
                firstName.error = resolveString(this@CreateNewAccountImplicitTosFragment, state.firstNameError)
                lastName.error = resolveString(this@CreateNewAccountImplicitTosFragment, state.lastNameError)
                password.error = resolveString(this@CreateNewAccountImplicitTosFragment, state.passwordError)
                email.error = resolveString(this@CreateNewAccountImplicitTosFragment, state.emailError)
                container.visibility = state.contentVisibility
                // Shows or hides the child progress dialog from the state flag, with the wait
                // message as its text.
                ProgressDialogControl.updateProgressDialog(childFragmentManager, state.isProgressDialogVisible, getString(Strings.auth_new_account_wait_message))
                marketingCheckbox.visibility = state.optOutVisibility
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Activity result registration has to happen before the fragment is created, which
        // onAttach satisfies; the contract asks the view model for an intent only when the
        // launcher fires.
        googleSignUpResult = registerForActivityResult(ImplicitTosResultContract(this), CreateNewAccountImplicitTosResultListener(this))
        // Fills createAccountLogger and loginNavigator; this must come before onCreate, whose
        // destination subscription calls loginNavigator.
        findInjector<ImplicitTosFragmentInjector>().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fires when the state's destination changes; uniqueOnly() keeps a value that was already
        // delivered from firing again, for example after the fragment is recreated.
        createNewAccountViewModel.onEach(CreateNewAccountViewState::destination, uniqueOnly()) { destination ->
            if (destination != null) {
                loginNavigator.handle(requireActivity(), destination)
                // Resets the view model state once the destination has been handed to the
                // navigator.
                createNewAccountViewModel.resetState()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)

        binding = CreateNewAccountTosBinding.inflate(inflater, container)

        bindLifecycle(this, requireBinding())
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tosText = LinkifiedText(getString(Strings.auth_account_confirmation_implicit_tos_agree))
        // The agreement string must carry exactly two link spans, the first for the terms of
        // service and the last for the privacy policy; any other count makes require throw
        // IllegalArgumentException.
        require(tosText.spans.size == 2)

        // Link styles go onto a mutable copy of the plain text, and each span's two values are
        // passed as its bounds.
        val spannableString = SpannableStringBuilder(tosText.toString())
        val firstSpan = tosText.spans.first()
        LinkifiedText.applyLinkStyle(requireActivity().resources, spannableString, firstSpan.first, firstSpan.second) {
            tosLinkClicked(this)
        }
        val lastSpan = tosText.spans.last()
        LinkifiedText.applyLinkStyle(requireActivity().resources, spannableString, lastSpan.first, lastSpan.second) {
            privacyLinkClicked(this)
        }

        requireBinding().apply {
            // Without LinkMovementMethod the clickable spans in tosBody would not receive taps.
            tosBody.movementMethod = LinkMovementMethod.getInstance()
            tosBody.text = spannableString
            // requireViewById throws if the toolbar layout lacks the dbx_toolbar view.
            toolbar.requireViewById<DbxToolbar>(ViewIds.dbx_toolbar).apply {
                setBackNavigation()
                setNavigationOnClickListener(ImplicitTosBackClickListener(this@CreateNewAccountImplicitTosFragment))
            }
            // The submit listener gets both the fragment and the binding, the same arguments that
            // submitForm takes.
            submit.setOnClickListener(ImplicitTosFormClickListener(this@CreateNewAccountImplicitTosFragment, this))
            googleSignIn.setOnClickListener(ImplicitTosDelegateClickListener(this@CreateNewAccountImplicitTosFragment))
            signIn.setOnClickListener { createNewAccountViewModel.onSignInClickedResult() }
            lastName.editText?.setOnEditorActionListener(EditorActionListener())
            // Each field's watcher wraps a per-field log action that calls createAccountLogger;
            // editText is nullable, so a field without one gets no watcher.
            firstName.editText?.addTextChangedListener(FirstTextChangeWatcher2(ImplicitTosFirstNameLogAction(this@CreateNewAccountImplicitTosFragment)))
            lastName.editText?.addTextChangedListener(FirstTextChangeWatcher2(ImplicitTosLastNameLogAction(this@CreateNewAccountImplicitTosFragment)))
            email.editText?.addTextChangedListener(FirstTextChangeWatcher2(TosAcceptLogAction(this@CreateNewAccountImplicitTosFragment)))
            password.editText?.addTextChangedListener(FirstTextChangeWatcher2(TosViewLogAction(this@CreateNewAccountImplicitTosFragment)))
            password.editText?.onFocusChangeListener = ImplicitTosPasswordFocusScrollListener(this)
            firstName.editText?.onFocusChangeListener = ImplicitTosFirstNameFocusScrollListener(this)
            lastName.editText?.onFocusChangeListener = ImplicitTosFocusScrollListener(this)
        }
    }

    companion object {
        /**
         * canonicalName is non-null for this named top-level class, so the !! does not throw;
         * getClassName returns this same value.
         */
        val tag: String = CreateNewAccountImplicitTosFragment::class.java.canonicalName!!

        @JvmStatic
        fun getClassName(): String = tag

        @JvmStatic
        fun submitForm(fragment: CreateNewAccountImplicitTosFragment, binding: CreateNewAccountTosBinding) {
            // activity!! throws NullPointerException if the fragment is detached; the focused
            // view, if there is one, is used to dismiss the keyboard before validating.
            val activity: Activity = fragment.activity!!
            activity.currentFocus?.let { AccessibilityUtils.hideKeyboard(activity, it) }
            // The four field texts are read at submit time and passed after the fixed true
            // argument, in the order first name, last name, email, password.
            fragment.createNewAccountViewModel.validateAndSubmit(
                true,
                binding.firstName.editText?.text.toString(),
                binding.lastName.editText?.text.toString(),
                binding.email.editText?.text.toString(),
                binding.password.editText?.text.toString()
            )
        }

        // Empty text when there is no string resource to show.
        fun resolveString(fragment: CreateNewAccountImplicitTosFragment, integer: Int?): String {
            if (integer == null) return ""
            return fragment.getString(integer)
        }

        /**
         * Dismisses the keyboard, then opens the terms in a coroutine on the view model's scope,
         * which outlives the fragment's view.
         */
        fun tosLinkClicked(fragment: CreateNewAccountImplicitTosFragment) {
            val activity: Activity = fragment.activity!!
            activity.currentFocus?.let { AccessibilityUtils.hideKeyboard(activity, it) }
            fragment.activity?.let { fragmentActivity ->
                val viewModel = fragment.createNewAccountViewModel
                viewModel.viewModelScope.launch {
                    viewModel.openTermsOfService(fragmentActivity)
                }
            }
        }

        /**
         * Follows the same flow as tosLinkClicked but opens the privacy policy; activity!! throws
         * if the fragment is detached.
         */
        fun privacyLinkClicked(fragment: CreateNewAccountImplicitTosFragment) {
            val activity: Activity = fragment.activity!!
            activity.currentFocus?.let { AccessibilityUtils.hideKeyboard(activity, it) }
            fragment.activity?.let { fragmentActivity ->
                val viewModel = fragment.createNewAccountViewModel
                viewModel.viewModelScope.launch {
                    viewModel.openPrivacyPolicy(fragmentActivity)
                }
            }
        }

        @JvmStatic
        fun dispatchIntentResult(fragment: CreateNewAccountImplicitTosFragment) {
            // The null input is unused because createIntent builds the intent from the view model;
            // the result goes to the listener registered in onAttach.
            fragment.googleSignUpResult.launch(null)
        }
    }

    /**
     * Contract with no real input: createIntent asks the view model for the Google sign-up intent,
     * and parseResult ignores the result code and passes back the returned data intent, which may
     * be null.
     */
    class ImplicitTosResultContract(
        private val fragment: CreateNewAccountImplicitTosFragment
    ) : ActivityResultContract<Any?, Intent?>() {
        override fun createIntent(context: Context, any: Any?): Intent {
            return fragment.createNewAccountViewModel.getGoogleSignUpIntent()
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
            return intent
        }
    }
}
