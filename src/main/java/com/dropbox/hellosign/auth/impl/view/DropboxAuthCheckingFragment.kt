/*
 * Runs the screen shown while a Dropbox-backed sign-in is checked, driven by a LoginViewModel that
 * is shared across the activity. onAttach injects the login and account-selection contracts and
 * registers launchers for them, and each launcher hands its result back to the view model.
 * onViewCreated watches helloSignState to pick the next screen, and watches dropboxState to start
 * the account picker or first-party login. invalidate watches loginState: a signed-in user ends
 * the flow through postAuthNavigator, while any error sends the user back to login selection.
 */
package com.dropbox.hellosign.auth.impl.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import account.ui.AccountSelectionContract
import app.auth.views.DropboxAuthCheckingFragmentBinding
import app.base.FirstPartyLogin
import app.base.LoginContract
import app.inject.injectFromFragment
import app.logging.Logger
import auth.ui.DropboxAuthCheckingArgs
import auth.ui.DropboxAuthCheckingInjector
import auth.ui.getErrorMessage
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.dropbox.common.android.ui.util.ViewBindingHolder
import app.auth3.DropboxState
import app.auth3.HelloSignState
import app.auth3.LoginError
import app.ui.auth.ActivityResultCallbacks
import androidx.navigation.ActionOnlyNavDirections
import app.resources2.ResourceIds
import com.dropbox.hellosign.auth.api.navigation.DropboxLoginDestination
import auth.viewmodel.LoginViewModel
import javax.inject.Inject

public class DropboxAuthCheckingFragment : Fragment(), MavericksView, ViewBindingHolder<DropboxAuthCheckingFragmentBinding> {

    /**
     * Scoped to the activity, so every fragment in the same activity sees the same login state.
     */
    private val viewModel by activityViewModel(viewModelClass = LoginViewModel::class)
    private val TAG = "DropboxAuthCheckingFragment"

    @Inject
    internal lateinit var loginContract: LoginContract
    @Inject
    internal lateinit var accountSelectionContract: AccountSelectionContract
    @Inject
    internal lateinit var postAuthNavigator: ActivityResultCallbacks

    /**
     * The destination argument decides which first-party login screen is launched when the Dropbox
     * state is Skipped.
     */
    private val navArgs: DropboxAuthCheckingArgs by navArgs()

    /** Launcher for the first party login flow */
    internal lateinit var startFirstPartyLoginLauncher: ActivityResultLauncher<FirstPartyLogin.Destination>

    /** Launcher for the account selection flow */
    internal lateinit var startAccountSelectionLauncher: ActivityResultLauncher<Any?>

    override var binding: DropboxAuthCheckingFragmentBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to come first, because the two contracts are lateinit fields used by the
        // registrations below. Registering in onAttach happens before the fragment is created,
        // which registerForActivityResult allows.
        injectFromFragment<DropboxAuthCheckingInjector>().inject(fragment = this)

        // The login result goes to viewModel.setListener, and the account-selection result goes to
        // viewModel.setCallback.
        startFirstPartyLoginLauncher = registerForActivityResult(loginContract) { viewModel.setListener(it) }

        startAccountSelectionLauncher = registerForActivityResult(accountSelectionContract) { viewModel.setCallback(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The up button is hidden on the support action bar. If the activity has no action bar,
        // the safe call skips this step.
        val binding = DropboxAuthCheckingFragmentBinding.inflate(inflater, container).apply {
            (requireActivity() as AppCompatActivity).supportActionBar?.apply {
                // Hide the back button.
                setDisplayHomeAsUpEnabled(false)
            }
        }
        bindLifecycle(binding)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // uniqueOnly means a state that was already handled is not sent again when the view is
        // recreated, so the navigation below does not fire twice for one state.
        viewModel.onEach(LoginViewModel.ViewState::helloSignState, uniqueOnly()) {
            // Unused opens the HIPAA warning, NoLinkedAccount opens the agreement screen with the
            // Dropbox token, and Done opens the incomplete-account screen. All other states are
            // ignored.
            when (it) {
                is HelloSignState.Unused -> {
                    findNavController().navigate(ActionOnlyNavDirections(ResourceIds.action_dropboxAuthCheckingFragment_to_hipaaComplianceWarningFragment))
                }

                is HelloSignState.NoLinkedAccount -> findNavController().navigate(DropboxAuthToAgreementAction(it.dropboxAuthToken))

                is HelloSignState.Done -> {
                    findNavController().navigate(ActionOnlyNavDirections(ResourceIds.action_dropboxAuthCheckingFragment_to_hsAccountIncompleteFragment))
                }

                else -> {}
            }
        }

        viewModel.onEach(LoginViewModel.ViewState::dropboxState, uniqueOnly()) {
            // This maps the navigation enum onto the first-party login enum for each emission. For
            // example, SIGNUP becomes SIGN_UP, and the other three keep the same name.
            val loginContractDestination = when (navArgs.destination) {
                DropboxLoginDestination.LOGIN -> FirstPartyLogin.Destination.LOGIN
                DropboxLoginDestination.SIA -> FirstPartyLogin.Destination.SIA
                DropboxLoginDestination.SIGNUP -> FirstPartyLogin.Destination.SIGN_UP
                DropboxLoginDestination.SIG -> FirstPartyLogin.Destination.SIG
            }

            // SelectAccount opens the account picker with no input. Skipped starts first-party
            // login with the mapped destination. Any other Dropbox state does nothing.
            when (it) {
                is DropboxState.SelectAccount -> startAccountSelectionLauncher.launch(null)
                is DropboxState.Skipped -> startFirstPartyLoginLauncher.launch(loginContractDestination)
            }
        }
    }

    /**
     * A signed-in user takes priority, so errors are only looked at when loginState.user is null.
     */
    override fun invalidate(): Unit = withState(viewModel) { state ->
        val loginState = state.loginState
        Logger.d(TAG, "invalidate with state: $state")
        val user = loginState.user
        if (user != null) {
            postAuthNavigator.onDismissed(requireActivity(), user)
        } else {
            // While no user is present, the binding's visibility is updated from the current
            // loginState on every invalidate.
            withBinding(CheckingVisibilityUpdater(loginState))
            loginState.error?.let {
                // The view model is reset before either navigation path is taken.
                viewModel.reset()
                when (it) {
                    // A user cancellation goes back without a message. Every other LoginError
                    // first shows its localized message.
                    LoginError.USER_CANCELLED -> navigateToLoginSelection()
                    else -> showErrorAndNavigateToLoginSelection(it.getErrorMessage(resources))
                }
            }
        }
    }

    private fun showErrorAndNavigateToLoginSelection(message: String) {
        // The toast uses the application context and is shown before the fragment navigates away.
        // The navigation action is the same one navigateToLoginSelection uses.
        Toast.makeText(requireActivity().applicationContext, message, Toast.LENGTH_LONG).show()
        findNavController().navigate(ActionOnlyNavDirections(ResourceIds.action_dropboxAuthCheckingFragment_to_loginSelectionFragment))
    }

    private fun navigateToLoginSelection() {
        findNavController().navigate(ActionOnlyNavDirections(ResourceIds.action_dropboxAuthCheckingFragment_to_loginSelectionFragment))
    }
}
