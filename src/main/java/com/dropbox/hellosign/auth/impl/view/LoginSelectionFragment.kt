/*
 * Presents the sign-in choices and routes the user once the shared LoginViewModel confirms a
 * choice. Each button click only records a LoginType in the activity-scoped view model; Mavericks
 * then calls invalidate, which forwards a signed-in user to postAuthNavigator or otherwise passes
 * the state to handleAuthState for navigation, and toggles the spinner or opens onboarding.
 * Dependencies are injected in onAttach, so the injected fields must not be read before that. Back
 * press finishes the whole activity rather than popping the navigation stack.
 */
package com.dropbox.hellosign.auth.impl.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import auth.ui.AuthComponent
import app.ui.clicks.setClickListener
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.dropbox.common.android.ui.util.ViewBindingHolder
import com.dropbox.hellosign.auth.api.navigation.DropboxLoginDestination
import com.dropbox.hellosign.auth.impl.R
import auth.viewmodel.LoginViewModel
import app.auth.views.LoginSelectionFragmentBinding
import app.session.getUserIdFromFragment
import app.session.findComponentFromFragment
import javax.inject.Inject
import logging.Logger
import app.auth3.LoginType
import app.ui.auth.ActivityResultCallbacks

/**
 * Contains the buttons to choose which login flow to proceed with.
 */
class LoginSelectionFragment : Fragment(), MavericksView, ViewBindingHolder<LoginSelectionFragmentBinding> {

    /**
     * Handlers take the fragment explicitly; each click handler only sets the login type and
     * leaves navigation to handleAuthState.
     */
    companion object {
        fun onHellosignClick(fragment: LoginSelectionFragment) {
            fragment.viewModel.setLoginType(LoginType.HELLOSIGN)
        }

        fun onDropboxClick(fragment: LoginSelectionFragment) {
            fragment.viewModel.setLoginType(LoginType.DROPBOX)
        }

        fun onGoogleClick(fragment: LoginSelectionFragment) {
            fragment.viewModel.setLoginType(LoginType.GOOGLE)
        }

        fun onSignUpClick(fragment: LoginSelectionFragment) {
            fragment.viewModel.setLoginType(LoginType.SIGN_UP)
        }

        fun onAppleClick(fragment: LoginSelectionFragment) {
            fragment.viewModel.setLoginType(LoginType.APPLE)
        }

        fun handleAuthState(fragment: LoginSelectionFragment, state: LoginViewModel.ViewState) {
            // Acts only when selectionDetail equals loginSelection; when they differ the state is
            // ignored and nothing is cleared. If they are equal but not one of the five handled
            // types, for example both null, no navigation happens but dismissOnboarding is still
            // called.
            if (state.selectionDetail == state.loginSelection) {
                when (state.selectionDetail) {
                    LoginType.HELLOSIGN -> fragment.findNavController()
                        .navigate(ActionOnlyNavDirections(R.id.action_loginSelectionFragment_to_hellosignEmailLoginFragment))
                    // if user pressed Dropbox button, go to Dropbox Login
                    LoginType.DROPBOX ->
                        fragment.findNavController().navigate(ActionLoginSelectionToAuthChecking(DropboxLoginDestination.LOGIN))
                    LoginType.GOOGLE ->
                        fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_loginSelectionFragment_to_dbxGoogleEducationFragment))
                    LoginType.SIGN_UP ->
                        fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_loginSelectionFragment_to_dbxSignUpEducationFragment))
                    LoginType.APPLE ->
                        fragment.findNavController().navigate(ActionLoginSelectionToAuthChecking(DropboxLoginDestination.SIA)) // when the Apple button is pressed, send to SIA
                    else -> {
                        // Do nothing
                    }
                }
                // clear the current selection
                fragment.viewModel.dismissOnboarding()
            }
        }
    }

    private val TAG = LoginSelectionFragment::class.java.simpleName

    /**
     * Scoped to the hosting activity, so the selection and login state survive recreation of this
     * fragment's view and are shared with other fragments that use activityViewModel.
     */
    private val viewModel: LoginViewModel by activityViewModel()

    /**
     * Receives the activity and the signed-in user as soon as invalidate sees a non-null user.
     */
    @Inject
    lateinit var postAuthNavigator: ActivityResultCallbacks

    /**
     * Formatted into the version label in onCreateView, which runs after the injection in
     * onAttach.
     */
    @Inject
    lateinit var appVersion: String

    override var binding: LoginSelectionFragmentBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Performs the field injection; it must finish before onCreateView reads appVersion and
        // invalidate uses postAuthNavigator.
        findComponentFromFragment(this, AuthComponent::class.java, getUserIdFromFragment(this), false)
            .inject(this)
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts each new view with no login type selected.
        viewModel.setLoginType(null) // Reset the login type
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On back press, finish the activity
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // Registered with this fragment as lifecycle owner, so it is active only while the
                // fragment is at least started; it closes the activity instead of going back to
                // any earlier destination.
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            })
    }

    /**
     * Runs on every state change. A non-null user takes priority over everything else; otherwise
     * the spinner follows isLoading, and when not loading, a pending onboarding flag navigates to
     * the onboarding screen.
     */
    override fun invalidate() {
        Logger.debug(TAG, "invalidate", null)
        withState(viewModel) { states ->
            val loginState = states.loginState
            Logger.debug(TAG, "invalidate called with state: $states", null)
            val user = loginState.user
            if (user != null) {
                postAuthNavigator.onAccepted(requireActivity(), user)
            } else {
                // Runs before the loading checks, so a confirmed selection navigates even while
                // loading is true.
                handleAuthState(this, states)

                if (loginState.isLoading) {
                    requireBinding {
                        spinner.visibility = View.VISIBLE
                    }
                } else if (states.isShowOnboarding) {
                    findNavController().navigate(ActionOnlyNavDirections(R.id.action_loginSelectionFragment_to_onboardingValueMessageFragment))
                    // Clearing the flag right away stops later state emissions from repeating the
                    // same navigation.
                    viewModel.hideOnboarding()
                } else {
                    requireBinding {
                        spinner.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        val binding = LoginSelectionFragmentBinding.inflate(inflater, container)

        // SIGN IN WITH EMAIL
        binding.signInWithEmailButton.setClickListener { onHellosignClick(this@LoginSelectionFragment) }

        // SIGN IN WITH DROPBOX
        binding.signInWithDropboxButton.setClickListener { onDropboxClick(this@LoginSelectionFragment) }

        // SIGN IN WITH GOOGLE
        binding.signInWithGoogleButton.setClickListener { onGoogleClick(this@LoginSelectionFragment) }

        // SIGN IN WITH APPLE
        binding.signInWithAppleButton.setClickListener { onAppleClick(this@LoginSelectionFragment) }

        // SIGN UP
        binding.signUpButton.setClickListener { onSignUpClick(this@LoginSelectionFragment) }

        // VERSION NUMBER
        binding.versionNumberLabel.text = getString(R.string.version_number_label, appVersion)
        // LOADING UI
        binding.spinner.visibility = View.VISIBLE
        // The spinner set visible above stays until invalidate sees a non-loading state;
        // invalidate reaches these views through requireBinding.
        bindLifecycle(binding)
        return binding.root

    }
}
