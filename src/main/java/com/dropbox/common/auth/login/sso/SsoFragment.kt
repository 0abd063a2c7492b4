package com.dropbox.common.auth.login.sso

import D2.E_2
import D2.F_2
import D2.b0_2
import P0.f_2
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.x_2
import com.dropbox.common.android.ui.util.ViewBindingHolder
import com.dropbox.common.android.ui.widgets.DbxToolbar
import com.dropbox.kaiken.annotation.Injectable
import com.dropbox.kaiken.runtime.findInjector
import com.dropbox.kaiken.scoping.AuthAwareFragment
import app.authui.SsoLoginFragmentBinding
import dialogs.HidesStatusBar
import auth.login.navigation.LoginNavigator
import progress.ProgressDialogHost
import res.R
import sso2.SsoFragmentInjector
import sso2.SsoViewModel
import sso2.SsoViewState
import ui.HidesBottomNavigation

/**
 * The injector fills in dependencies during onAttach, before any view is created.
 */
@Injectable
class SsoFragment :
    Fragment(),
    AuthAwareFragment,
    E_2,
    HidesBottomNavigation,
    HidesStatusBar,
    ViewBindingHolder<SsoLoginFragmentBinding>,
    ProgressDialogHost {
    /**
     * Set by the injector in onAttach. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginNavigator: LoginNavigator

    private var binding: SsoLoginFragmentBinding? = null

    /**
     * Built on first access through SsoViewModelFactory, which calls requireActivity, so the
     * fragment must already be attached.
     */
    internal val ssoViewModel: SsoViewModel by SsoViewModel::class.let { viewModelClass ->
        SsoViewModelDelegate(
            viewModelClass,
            SsoViewModelFactory(viewModelClass, this, viewModelClass),
            viewModelClass,
        )
    }

    override fun getBinding(): SsoLoginFragmentBinding? = binding

    override fun setBinding(binding: SsoLoginFragmentBinding?) {
        this.binding = binding
    }

    override fun isOpen(): Boolean = false

    override fun D(): F_2 = E_2.a_2.a(this)

    override fun K() {
        E_2.a_2.f(this)
    }

    override fun e(): String = E_2.a_2.a(this).d()

    override fun u(): x_2 = E_2.a_2.c(this)

    fun p(id: String?): b0_2 = E_2.a_2.g(this, id)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting here, before onCreateView, means loginNavigator is set by the time the
        // destination callback can run.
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

        // The username argument is optional. When it is absent, the field stays empty and does not
        // take focus.
        val extras = arguments?.getString("EXTRA_USERNAME")
        binding.ssoLoginPanel.email.editText?.setText(extras)
        if (extras != null) {
            binding.ssoLoginPanel.email.requestFocus()
        }
        // Navigate whenever the state carries a destination, then clear it.
        E_2.a_2.d(this, ssoViewModel, SsoViewState::destination, p(null)) { destination ->
            destination?.let {
                loginNavigator.handle(requireActivity(), it)
                // Clearing the destination after handing it off keeps the same destination from
                // being navigated to twice.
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
            ssoViewModel.onSubmitClicked(binding.ssoLoginPanel.email.editText?.text.toString())
        }
        val toolbar: DbxToolbar =
            binding.toolbar.findViewById(R.id.dbx_toolbar)
        toolbar.setTitle(R.string.auth_login_to_dropbox_sign_in)
        toolbar.setBackNavigation()
        // Back presses go to the view model rather than popping the fragment directly.
        toolbar.setNavigationOnClickListener { ssoViewModel.onBackClicked() }
    }

    override fun invalidate() {
        // Shows the wait dialog while state.isLoading is true and hides it otherwise.
        f_2.Y(ssoViewModel) { state ->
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
        /**
         * A top-level class always has a canonical name, so the !! cannot throw.
         */
        val logTag = SsoFragment::class.java.canonicalName!!
    }
}
