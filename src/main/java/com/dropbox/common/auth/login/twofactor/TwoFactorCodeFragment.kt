/*
 * Shows the screen where the user enters a two-factor code, backed by TwoFactorCodeViewModel.
 * After injection in onAttach, onCreateView logs the screen view and routes each changed
 * destination to TwoFactorCodeObserveDestination. onViewCreated connects the submit, help and
 * resend buttons, sends every text edit to the view model, and fills the input with codes emitted
 * by the injected TwoFactorCodeSource. invalidate copies view state into button visibility, the
 * description text and the progress dialog.
 */
package com.dropbox.common.auth.login.twofactor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.authui.TwoFactorFragmentBinding
import com.airbnb.mvrx.MavericksView as StatefulFragment
import com.airbnb.mvrx.fragmentViewModel
import app.navigation.BackPressHandler
import com.dropbox.app.hellosign.R.string as Strings
import app.resources4.ViewIds
import com.airbnb.mvrx.withState
import com.dropbox.common.android.ui.util.bindLifecycle
import ui.progress2.ProgressDialogControl.Companion.updateProgressDialog
import app.twofactor.TwoFactorCodeInjector
import com.dropbox.common.auth.login.twofactor.TwoFactorCodeObserveDestination
import app.twofactor.TwoFactorCodeSource
import app.twofactor.TwoFactorCodeViewModel
import app.twofactor.TwoFactorLogger
import app.twofactor.TwoFactorViewState
import app.ui.clicks.DebounceGate
import auth.login.navigation.LoginNavigator
import auth.login.textChanges
import com.dropbox.common.android.ui.util.ViewBindingHolder
import com.dropbox.common.android.ui.widgets.DbxToolbar
import com.dropbox.kaiken.annotation.Injectable
import com.dropbox.kaiken.runtime.findInjector
import com.dropbox.kaiken.scoping.AuthAwareFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.progress2.ProgressDialogControl

@Injectable
class TwoFactorCodeFragment :
    Fragment(),
    AuthAwareFragment,
    StatefulFragment,
    BackPressHandler,
    ViewBindingHolder<TwoFactorFragmentBinding>,
    DebounceGate,
    ProgressDialogControl {

    internal val twoFactorCodeViewModel: TwoFactorCodeViewModel by fragmentViewModel()
    override var binding: TwoFactorFragmentBinding? = null

    @Inject
    lateinit var twoFactorLogger: TwoFactorLogger

    @Inject
    lateinit var smsAutofillStore: TwoFactorCodeSource

    @Inject
    lateinit var loginNavigator: LoginNavigator

    override fun handleBackPress(): Boolean = false

    override fun isOpen(): Boolean = false

    /**
     * Injection must happen before onCreateView, which uses twoFactorLogger; the cast throws if
     * findInjector returns anything other than a TwoFactorCodeInjector.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (findInjector() as TwoFactorCodeInjector).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        binding = TwoFactorFragmentBinding.inflate(inflater, container)
        bindLifecycle(requireBinding())
        // This runs on each view creation, so the screen view is logged again when the view is
        // rebuilt.
        twoFactorLogger.logScreenViewed()
        // uniqueOnly delivers a destination only when it changes, so repeated state emissions do
        // not repeat navigation.
        twoFactorCodeViewModel.onEach(TwoFactorViewState::destination, uniqueOnly()) { destination ->
            TwoFactorCodeObserveDestination(this)(destination)
        }
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireBinding()) {
            toolbar.requireViewById<DbxToolbar>(ViewIds.dbx_toolbar).apply {
                setTitle(Strings.auth_login_to_dropbox_sign_in)
                setBackNavigation()
                setNavigationOnClickListener { activity?.onBackPressed() }
            }
            // The code is read from the edit text at click time, not from view state.
            submitButton.setOnClickListener { twoFactorCodeViewModel.submitCode(codeEditText.text.toString()) }
            // Despite its name, onSubmitClick opens additional help; it does not submit the code.
            additionalHelpButton.setOnClickListener { onSubmitClick(this@TwoFactorCodeFragment, it) }
            didntReceiveButton.setOnClickListener { twoFactorCodeViewModel.resendCode() }
            // Both collectors run in the view lifecycle scope, so they are cancelled when the view
            // is destroyed and started again by the next onViewCreated.
            codeEditText.textChanges()
                .onEach { twoFactorCodeViewModel.onInputChanged(it.toString()) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            // Nulls are dropped, so the field changes only when a code exists, and each emitted
            // code replaces whatever the user had typed.
            smsAutofillStore.getCodeFlow()
                .filterNotNull()
                .onEach {
                    binding?.codeInputLayout?.editText?.setText(it as String?)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * Every call sets both button visibilities, the description and the dialog from the current
     * state, so the result does not depend on earlier calls.
     */
    override fun invalidate() = withState(twoFactorCodeViewModel) { state ->
        requireBinding().additionalHelpButton.visibility = state.additionalHelpVisibility
        requireBinding().didntReceiveButton.visibility = state.resendVisibility
        requireBinding().codeTextView.text = state.twoFactorDescription
        updateProgressDialog(childFragmentManager, state.isLoading, getString(Strings.auth_verify_twofactor_code_wait_message))
    }

    companion object {
        val tag: String = TwoFactorCodeFragment::class.java.canonicalName!!

        /**
         * The help call runs in the view model's scope rather than the view's, so it is not
         * cancelled when the view is destroyed; the context comes from the clicked view.
         */
        fun onSubmitClick(fragment: TwoFactorCodeFragment, view: View) {
            val viewModel = fragment.twoFactorCodeViewModel
            val context = view.context
            viewModel.viewModelScope.launch {
                viewModel.showAdditionalHelp(context)
            }
        }
    }
}
