/*
 * Shows the password step of login for a username passed in the fragment arguments. It wires the
 * submit and forgot-password buttons to their click listeners and mirrors the view model's loading
 * flag in a progress dialog. Dependencies are injected in onAttach, before onCreate subscribes to
 * destination changes. Each non-null destination goes to the login navigator and is then cleared
 * in the view model. onCreateView requires both the username and a checkpoint token holder in the
 * arguments and fails immediately if either is missing.
 */
package com.dropbox.common.auth.login.enterpassword

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.authui.EnterPasswordBinding
import app.ui.clicks.DebounceGate
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.dropbox.common.android.ui.util.ViewBindingHolder
import auth.login.navigation.LoginNavigator
import com.dropbox.kaiken.annotation.Injectable
import com.dropbox.kaiken.runtime.findInjector
import com.dropbox.kaiken.scoping.AuthAwareFragment
import auth.login.CheckpointTokenHolder
import mocks.MockView
import ui.progress2.ProgressDialogControl
import ui.progress2.ProgressDialogControl.Companion.updateProgressDialog
import com.dropbox.common.android.ui.util.bindLifecycle
import com.dropbox.app.hellosign.R.string as Strings
import enterpassword.EnterPasswordInjector
import enterpassword.EnterPasswordViewModel
import enterpassword.ViewState
import resources.R

/** Login step where users enter their password **/
@Injectable
class EnterPasswordFragment : Fragment(),
    AuthAwareFragment,
    MavericksView,
    MockView,
    DebounceGate,
    ViewBindingHolder<EnterPasswordBinding>,
    ProgressDialogControl {

    /**
     * Stays null until onCreateView inflates the layout, so requireBinding is only called from
     * that point on.
     */
    override var binding: EnterPasswordBinding? = null

    internal val viewModel: EnterPasswordViewModel by fragmentViewModel()

    /**
     * Set by the injector in onAttach; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginNavigator: LoginNavigator

    override fun isOpen(): Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to happen here, ahead of onCreate, because the destination observer
        // registered there uses loginNavigator.
        findInjector<EnterPasswordInjector>().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // uniqueOnly is a Mavericks delivery mode that avoids delivering a value that was already
        // delivered. Null destinations are skipped inside the block.
        viewModel.onEach(ViewState::destination, uniqueOnly()) {
            it?.let { destination ->
                loginNavigator.handle(requireActivity(), destination)
                // Clears the destination only after navigation has been handed off, so the handled
                // destination does not stay in state.
                viewModel.clearDestination()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EnterPasswordBinding.inflate(inflater, container)
        bindLifecycle(this, requireBinding())

        val enterPasswordBinding = requireBinding()
        // A missing username or checkpoint token holder throws IllegalArgumentException with the
        // given message while the view is being created.
        val username = requireNotNull(arguments?.getString("EXTRA_USERNAME")) {
            "Required EXTRA_USERNAME in the args but not found."
        }
        val checkpointTokenHolder = requireNotNull(
            arguments?.getParcelable<CheckpointTokenHolder>("EXTRA_CHECKPOINT_TOKEN_HOLDER")
        ) {
            "Required EXTRA_CHECKPOINT_TOKEN_HOLDER in the args but not found."
        }
        // The username is HTML-escaped before it is formatted into the description, so characters
        // such as < or & display literally and are not parsed as markup by Html.fromHtml.
        enterPasswordBinding.leadin.text = Html.fromHtml(
            requireActivity().getString(Strings.auth_enter_password_description.let { R.string.auth_enter_password_description }, TextUtils.htmlEncode(username)))

        // Click listeners
        enterPasswordBinding.submitButton.setOnClickListener(
            SubmitClickListener(this, username, enterPasswordBinding, checkpointTokenHolder))
        enterPasswordBinding.forgotPasswordButton.setOnClickListener(
            ForgotPasswordClickListener(this, username, 0))

        return requireBinding().root
    }

    /**
     * Mavericks calls this on state changes. It shows or hides the progress dialog in the child
     * fragment manager according to isLoading, using the wait message as its text.
     */
    override fun invalidate() {
        withState(viewModel) {
            updateProgressDialog(childFragmentManager, it.isLoading,
                getString(R.string.auth_login_wait_message))
        }
    }

    companion object {
        /**
         * Tag string for this fragment, equal to the class's simple name.
         */
        val tag = "EnterPasswordFragment"
    }
}
