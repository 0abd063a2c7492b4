/*
 * Shows the screen for a user who did not receive a two-factor code, with options to request a new
 * code or open extra help, both handled by ResendTwoFactorViewModel. onAttach injects the
 * navigator. onCreateView inflates the binding and sends each changed destination to
 * ResendTwoFactorObserveDestination, and onViewCreated wires the toolbar and buttons. Mavericks
 * calls invalidate on state changes to show the resend result and keep the progress dialog in step
 * with isResending.
 */
package com.dropbox.common.auth.login.twofactor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.authui.DidntReceiveTwofactorBinding
import com.airbnb.mvrx.MavericksView as StatefulFragment
import com.airbnb.mvrx.fragmentViewModel
import app.navigation.BackPressHandler
import com.dropbox.app.hellosign.R.string as Strings
import app.resources4.ViewIds
import com.airbnb.mvrx.withState
import com.dropbox.common.android.ui.util.bindLifecycle
import ui.progress2.ProgressDialogControl.Companion.updateProgressDialog
import app.twofactor.ResendTwoFactorInjector
import com.dropbox.common.auth.login.twofactor.ResendTwoFactorObserveDestination
import app.twofactor.ResendTwoFactorViewModel
import app.twofactor.ResendTwoFactorViewState
import app.ui.clicks.DebounceGate
import auth.login.navigation.LoginNavigator
import com.dropbox.common.android.ui.util.ViewBindingHolder
import com.dropbox.common.android.ui.widgets.DbxToolbar
import com.dropbox.kaiken.annotation.Injectable
import com.dropbox.kaiken.runtime.findInjector
import com.dropbox.kaiken.scoping.AuthAwareFragment
import javax.inject.Inject
import ui.progress2.ProgressDialogControl

@Injectable
class ResendTwoFactorFragment : Fragment(), AuthAwareFragment, StatefulFragment, BackPressHandler, ViewBindingHolder<DidntReceiveTwofactorBinding>, DebounceGate, ProgressDialogControl {

    internal val resendViewModelResend: ResendTwoFactorViewModel by fragmentViewModel()
    override var binding: DidntReceiveTwofactorBinding? = null

    @Inject
    lateinit var loginNavigator: LoginNavigator

    override fun handleBackPress(): Boolean = false

    override fun isOpen(): Boolean = false

    /**
     * Injection runs here, before any view callback, so loginNavigator is set before views are
     * built; the cast throws if findInjector returns anything other than a
     * ResendTwoFactorInjector.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (findInjector() as ResendTwoFactorInjector).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        binding = DidntReceiveTwofactorBinding.inflate(inflater, container)
        bindLifecycle(requireBinding())
        // With uniqueOnly the callback runs only when destination changes, not on every state
        // emission, so one destination does not trigger navigation twice.
        resendViewModelResend.onEach(ResendTwoFactorViewState::destination, uniqueOnly()) { destination ->
            ResendTwoFactorObserveDestination(this)(destination)
        }
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireBinding()) {
            toolbar.requireViewById<DbxToolbar>(ViewIds.dbx_toolbar).apply {
                setTitle(Strings.auth_didnt_receive_code_title)
                setBackNavigation()
                setNavigationOnClickListener { activity?.onBackPressed() }
            }
            // The checkpoint must be in the fragment arguments under EXTRA_CHECKPOINT; if it is
            // absent, the !! throws when the button is clicked.
            newCodeButton.setOnClickListener { resendViewModelResend.onResendTwoFactorCodeClicked(requireArguments().getString("EXTRA_CHECKPOINT")!!) }
            helpButton.setOnClickListener { resendViewModelResend.onShowAdditionalHelpClicked(it.context) }
        }
    }

    override fun invalidate() = withState(resendViewModelResend) {
        // When a resend has succeeded, its description replaces the status text. The dialog call
        // after this block, driven by isResending, runs last, so it decides the dialog's final
        // state.
        it.resendSuccess?.twoFactorDescription?.let {
            updateProgressDialog(childFragmentManager, false, null)
            requireBinding().status.text = it
        }
        updateProgressDialog(childFragmentManager, it.isResending, getString(Strings.auth_resend_twofactor_code_wait_message))
    }
    companion object {
        val tag: String = ResendTwoFactorFragment::class.java.getCanonicalName()!!
    }
}
