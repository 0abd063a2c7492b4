/*
 * Hosts the password reset screen: it reads a starting username and a recover-account flag from
 * its arguments, prefills the email field, and sends the submitted text to a Mavericks view model.
 * The view model is created lazily through a custom delegate keyed by the view model's class name.
 * Every state change is drawn by invalidate, and destination changes go to the injected login
 * navigator. Injection in onCreate has to finish before onCreateView runs, because onCreateView
 * uses loginNavigator.
 */
package com.dropbox.common.auth.login.passwordreset

import com.airbnb.mvrx.MavericksViewModelProvider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView as StateView
import com.dropbox.app.hellosign.R.string as Strings
import app.authui.PasswordResetFragmentBinding
import com.airbnb.mvrx.withState
import app.ui.clicks.AccessibilityUtils
import app.ui.clicks.DebounceGate
import com.dropbox.common.android.ui.util.ViewBindingHolder
import com.dropbox.kaiken.annotation.Injectable
import com.dropbox.kaiken.runtime.findInjector
import com.dropbox.kaiken.scoping.AuthAwareFragment
import com.dropbox.kaiken.scoping.finishIfInvalidAuth
import mocks.MockView
import passwordreset.PasswordResetInjector
import passwordreset.PasswordResetMode
import passwordreset.PasswordResetViewModel
import passwordreset.PasswordResetViewState
import ui.progress2.ProgressDialogControl
import ui.progress2.ProgressDialogControl.Companion.updateProgressDialog
import javax.inject.Inject
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import auth.login.navigation.LoginNavigator

@Injectable
class PasswordResetFragment : Fragment(), StateView, MockView, DebounceGate, AuthAwareFragment,
    ProgressDialogControl, ViewBindingHolder<PasswordResetFragmentBinding> {

    companion object Factory {
        /**
         * The non-null assertion holds because this is a named top-level class.
         */
        val className: String = PasswordResetFragment::class.java.canonicalName!!
        /**
         * Bundle keys written by newInstance and read back in onCreateView.
         */
        private val ARG_USERNAME = "username"
        private val ARG_IS_RECOVER_ACCOUNT_TYPE = "is_recover_account_type"

        /**
         * Returns a new fragment with the starting username in the [ARG_USERNAME] argument of
         * [getArguments].
         *
         * @param startingUsername the default username.
         */
        fun newInstance(startingUsername: String?, isRecoverAccountType: Boolean): PasswordResetFragment {
            // A bundle is attached only when there is something to store: newInstance(null, false)
            // leaves arguments null, while newInstance(null, true) stores a null username and a
            // true flag, which onCreateView reads through safe calls.
            return PasswordResetFragment().apply {
                if (startingUsername != null || isRecoverAccountType) {
                    arguments = Bundle().also {
                        it.putString(ARG_USERNAME, startingUsername)
                        it.putBoolean(ARG_IS_RECOVER_ACCOUNT_TYPE, isRecoverAccountType)
                    }
                }
            }
        }
    }

    /**
     * Set by the injector in onCreate and used whenever a destination arrives.
     */
    @Inject
    lateinit var loginNavigator: LoginNavigator

    /**
     * Created on first access through PasswordResetViewModelDelegate.
     */
    internal val passwordResetViewModel: PasswordResetViewModel by stateViewModelProvider()

    override var binding: PasswordResetFragmentBinding? = null

    override fun isOpen(): Boolean = false

    /**
     * Draws one state snapshot onto the binding; it relies on requireBinding, so it should only
     * run while a binding is set.
     */
    override fun invalidate() = withState(passwordResetViewModel) { state ->
        val b: PasswordResetFragmentBinding = requireBinding()
        b.toolbar.toolbar.setTitle(state.titleRes)
        b.leadInTextView.setText(state.leadInTextRes)
        // The lead-in text follows errorHiddenVisibility, so its visibility is tied to the error
        // state rather than to errorTextView.
        b.leadInTextView.visibility = state.errorHiddenVisibility
        // Error and tail text are replaced only when non-null; otherwise the earlier text stays
        // and errorVisibility alone decides whether the error shows.
        state.errorMessage?.let { b.errorTextView.setText(it) }
        state.tailTextRes?.let {b.tailTextView.setText(it)}
        b.errorTextView.visibility = state.errorVisibility
        b.submitButton.setText(state.submitButtonText)
        b.emailInputLayout.isEnabled = state.canEnterEmail
        // Shows or dismisses the progress dialog in the child fragment manager according to
        // isLoading.
        updateProgressDialog(
            childFragmentManager,
            state.isLoading,
            getString(Strings.auth_forgot_password_wait_message)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before injection, so the auth check comes first on every creation.
        finishIfInvalidAuth()
        // Fills loginNavigator, which the destination subscription in onCreateView needs.
        findInjector<PasswordResetInjector>().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before requireBinding and bindLifecycle are used.
        binding = PasswordResetFragmentBinding.inflate(inflater, container)
        bindLifecycle(requireBinding())

        val b = requireBinding()
        // uniqueOnly delivers each destination value once, so recreating the view does not repeat
        // navigation; a null destination is ignored, and after navigating the error is cleared.
        passwordResetViewModel.onEach(PasswordResetDestinationProperty, uniqueOnly(null)) { destination ->
            if (destination != null) {
                loginNavigator.handle(this@PasswordResetFragment.requireActivity(), destination)
                passwordResetViewModel.clearError()
            }
        }

        // Reported every time the view is created, including after recreation.
        passwordResetViewModel.onScreenShown()
        b.apply {
            toolbar.apply {
                toolbar.setBackNavigation()
                toolbar.setNavigationOnClickListener {
                    requireActivity().onBackPressed()
                }
            }
            // Prefill happens only on first creation, so field text restored after recreation is
            // not overwritten.
            if (savedInstanceState == null) {
                arguments?.getString(ARG_USERNAME)?.let {
                    emailInputLayout.editText?.setText(it)
                }
            }
            // Comparing with true covers both null arguments and a missing key, since getBoolean
            // then returns false.
            if (arguments?.getBoolean(ARG_IS_RECOVER_ACCOUNT_TYPE) == true) {
                passwordResetViewModel.selectMode(PasswordResetMode.RECOVER_ACCOUNT)
            }
            // Hides the keyboard first, then submits the field's current text as typed.
            submitButton.setOnClickListener {
                AccessibilityUtils.hideKeyboard(activity, emailInputLayout)
                passwordResetViewModel.resetPassword(emailInputLayout.editText?.text.toString())
            }
        }
        return b.root
    }

    /**
     * The factory lambda fetches or creates the view model scoped to this fragment, keyed by
     * PasswordResetViewModel's Java class name, the same key PasswordResetClassNameProvider
     * yields; the false flag lets it create a new model instead of requiring an existing one.
     */
    private fun stateViewModelProvider() =
        PasswordResetViewModelDelegate(PasswordResetViewModel::class, { stateFactory ->
            MavericksViewModelProvider.get(
                PasswordResetViewModel::class.java,
                PasswordResetViewState::class.java,
                FragmentViewModelContext(
                    activity = requireActivity(),
                    args = _fragmentArgsProvider(),
                    fragment = this
                ),
                PasswordResetViewModel::class.java.name,
                false,
                stateFactory
            )
        }, PasswordResetViewModel::class)

    /**
     * Delegate provider for passwordResetViewModel; viewModelClass and viewModelKClass receive the
     * same class, one as the model type and one for the key provider.
     */
    class PasswordResetViewModelDelegate(
        private val viewModelClass: KClass<PasswordResetViewModel>,
        private val stateFactory: (MavericksStateFactory<PasswordResetViewModel, PasswordResetViewState>) -> PasswordResetViewModel,
        private val viewModelKClass: KClass<PasswordResetViewModel>
    ) : MavericksDelegateProvider<PasswordResetFragment, PasswordResetViewModel>() {
        // Returns a lazy delegate, so the provider lambda runs on first property access and needs
        // the fragment attached because it calls requireActivity.
        override operator fun provideDelegate(
            thisRef: PasswordResetFragment,
            property: KProperty<*>
        ) = com.airbnb.mvrx.Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            PasswordResetClassNameProvider(viewModelKClass),
            PasswordResetViewState::class,
            false,
            stateFactory
        )
    }
}
