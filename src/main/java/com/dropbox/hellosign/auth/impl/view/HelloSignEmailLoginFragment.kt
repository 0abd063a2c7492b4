/*
 * Hosts a web-based email login inside this fragment. onCreateView has WebAuthLauncher load the
 * auth page into the binding's web view, passing four callback objects that each hold this
 * fragment. From then on, the activity-wide LoginViewModel state drives the screen. invalidate
 * forwards a logged-in user to the post-auth navigator and updates the view while loading or on
 * error. A subscription on helloSignState navigates either to the HIPAA compliance warning or to
 * the incomplete-account screen.
 */
package com.dropbox.hellosign.auth.impl.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.auth.web.WebAuthLauncher
import app.session.findComponentFromFragment
import app.session.getUserIdFromFragment
import app.ui.auth.ActivityResultCallbacks
import auth.ui.HelloSignEmailLoginInjector
import auth.ui.getErrorMessage
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.dropbox.common.android.ui.util.ViewBindingHolder
import com.dropbox.common.logging.Logger
import app.auth3.HelloSignState
import app.auth3.LoginError
import com.dropbox.hellosign.auth.impl.R
import app.auth.views.HellosignEmailLoginFragmentBinding
import auth.viewmodel.LoginViewModel
import javax.inject.Inject

class HelloSignEmailLoginFragment :
    Fragment(),
    MavericksView,
    ViewBindingHolder<HellosignEmailLoginFragmentBinding> {
    private val TAG = "HelloSignEmailLoginFragment"
    /**
     * Internal rather than private, so code elsewhere in the module can reach the shared
     * activity-scoped view model.
     */
    internal val viewModel: LoginViewModel by activityViewModel()
    @Inject
    lateinit var postAuthNavigator: ActivityResultCallbacks
    @Inject
    lateinit var authWebViewBridge: WebAuthLauncher

    override var binding: HellosignEmailLoginFragmentBinding? = null

    override fun invalidate() {
        withState(viewModel) {
            val loginState = it.loginState
            Logger.v(TAG, "invalidate called with state: $it", null)
            loginState.user?.let { user ->
                postAuthNavigator.onDismissed(requireActivity(), user)
            }
            // An error is shown only when not loading, so an error present during loading stays
            // hidden until loading ends.
            if (loginState.isLoading) {
                requireBinding(ShowSecondaryViewLambda)
            } else {
                loginState.error?.let {
                    showError(it)
                }
            }
        }
    }

    /**
     * Runs the same secondary-view step as the loading branch, then shows the dialog with the
     * message mapped from resources.
     */
    private fun showError(error: LoginError) {
        requireBinding(ShowSecondaryViewLambda)
        val errorMessage = error.getErrorMessage(resources)

        requireBinding(ShowEmailLoginErrorDialogLambda(this, errorMessage))
    }

    /**
     * Repeats the step invalidate takes while loading, for use from elsewhere in the module.
     */
    internal fun resetState() {
        requireBinding(ShowSecondaryViewLambda)
    }

    /**
     * Fills both lateinit fields before onCreateView uses authWebViewBridge and before invalidate
     * uses postAuthNavigator.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        findComponentFromFragment(
            this,
            HelloSignEmailLoginInjector::class.java,
            getUserIdFromFragment(this),
            false,
        ).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = HellosignEmailLoginFragmentBinding.inflate(inflater, container)
        // bindLifecycle runs before requireBinding, so the freshly inflated binding is the one the
        // block receives.
        bindLifecycle(binding)
        requireBinding {
            // Inside the block the receiver is the binding, so authWebView is its web view and
            // this@HelloSignEmailLoginFragment is needed to pass the fragment.
            authWebViewBridge.loadAuthPage(
                authWebView,
                EmailLoginEventLambda(this@HelloSignEmailLoginFragment),
                EmailLoginErrorLambda(this@HelloSignEmailLoginFragment),
                EmailLoginRefreshLambda(this@HelloSignEmailLoginFragment),
                EmailLoginNavigationLambda(this@HelloSignEmailLoginFragment),
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Leave the login screen once the HelloSign account state is known
        viewModel.onEach(LoginViewModel.ViewState::helloSignState, uniqueOnly()) {
            when (it) {
                is HelloSignState.Unused -> {
                    findNavController().navigate(
                        ActionOnlyNavDirections(R.id.action_hellosignEmailLoginFragment_to_hipaaComplianceWarningFragment),
                    )
                }
                is HelloSignState.Done -> {
                    findNavController().navigate(
                        ActionOnlyNavDirections(R.id.action_hellosignEmailLoginFragment_to_hsAccountIncompleteFragment),
                    )
                }
                else -> {}
            }
        }
    }
}
