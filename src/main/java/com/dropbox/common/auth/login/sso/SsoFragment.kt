/*
 * Shows the SSO sign-in screen, with an email field, a submit button and a toolbar, backed by
 * SsoViewModel. loginNavigator is injected in onAttach. onCreateView then stores the binding,
 * prefills the email and subscribes to the state's destination, which loginNavigator handles.
 * onViewCreated wires the clicks through the stored binding, so onCreateView must run first.
 * Mavericks calls invalidate on state changes, and invalidate drives the progress dialog.
 */
package com.dropbox.common.auth.login.sso

import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.withState
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dropbox.common.android.ui.util.ViewBindingHolder
import com.dropbox.common.android.ui.util.bindLifecycle
import com.dropbox.common.android.ui.widgets.DbxToolbar
import com.dropbox.kaiken.annotation.Injectable
import com.dropbox.kaiken.runtime.findInjector
import com.dropbox.kaiken.scoping.AuthAwareFragment
import app.authui.SsoLoginFragmentBinding
import dialogs.HidesStatusBar
import app.ui.clicks.DebounceGate
import auth.login.navigation.LoginNavigator
import ui.progress2.ProgressDialogControl as ProgressDialogHost
import res.R
import sso2.SsoFragmentInjector
import sso2.SsoViewModel
import sso2.ViewState as SsoViewState
import ui.HidesBottomNavigation
import kotlin.reflect.KClass

@Injectable
class SsoFragment :
    Fragment(),
    AuthAwareFragment,
    MavericksView,
    HidesBottomNavigation,
    HidesStatusBar,
    ViewBindingHolder<SsoLoginFragmentBinding>,
    DebounceGate,
    ProgressDialogHost {
    /**
     * Set in onAttach; reading it earlier, as the destination collector would, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginNavigator: LoginNavigator

    override var binding: SsoLoginFragmentBinding? = null

    /**
     * One class serves as model class, factory class and key class, so the model is stored under
     * SsoViewModel's Java name and built on first read.
     */
    val ssoViewModel: SsoViewModel by SsoViewModel::class.let<KClass<SsoViewModel>, SsoViewModelDelegate> { viewModelClass ->
        SsoViewModelDelegate(
            viewModelClass,
            SsoViewModelFactory(viewModelClass, this, viewModelClass),
            viewModelClass,
        )
    }

    override fun isOpen(): Boolean = false

    /**
     * UniqueOnly keeps a value already delivered from being sent again when the subscription
     * restarts; null adds no custom id.
     */
    fun p(id: String?): UniqueOnly = uniqueOnly(id)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        findInjector<SsoFragmentInjector>().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        setHasOptionsMenu(true)
        val binding = SsoLoginFragmentBinding.inflate(inflater, container)
        this.binding = binding
        bindLifecycle(this, binding)

        // Without EXTRA_USERNAME the field gets null text and focus is left alone.
        val extras = arguments?.getString("EXTRA_USERNAME")
        binding.ssoLoginPanel.emailInputLayout.editText?.setText(extras)
        if (extras != null) {
            binding.ssoLoginPanel.emailInputLayout.requestFocus()
        }
        // Navigate whenever the state carries a destination, then clear it.
        ssoViewModel.onEach(SsoViewState::destination, p(null)) { destination ->
            destination?.let {
                loginNavigator.handle(requireActivity(), it)
                ssoViewModel.clearDestination()
            }
        }
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireBinding()
        binding.ssoLoginPanel.submitButton.setOnClickListener {
            // Sends whatever the field holds when clicked, without local checks.
            ssoViewModel.createLoginRequest(binding.ssoLoginPanel.emailInputLayout.editText?.text.toString())
        }
        val toolbar: DbxToolbar =
            binding.toolbar.requireViewById<DbxToolbar>(R.id.dbx_toolbar)
        toolbar.setTitle(R.string.auth_login_to_dropbox_sign_in)
        toolbar.setBackNavigation()
        // Back presses go to the view model instead of popping the fragment here.
        toolbar.setNavigationOnClickListener { ssoViewModel.onBackClicked() }
    }

    override fun invalidate() {
        // Each state change passes isLoading and the wait message to the progress dialog helper on
        // the child fragment manager.
        withState(ssoViewModel) { state ->
            ProgressDialogHost.updateProgressDialog(
                childFragmentManager,
                state.isLoading,
                getString(
                    R.string.auth_login_wait_message,
                ),
            )
        }
    }

    companion object {
        val logTag = SsoFragment::class.java.canonicalName!!
    }
}
