/*
 * Hosts the Compose onboarding screen inside a fragment and passes
 * OnboardingValueMessageToLoginSelectionLambda, bound to this fragment, as the Get Started action.
 * onAttach injects the view model factory that the lazily created view model depends on.
 */
package com.dropbox.hellosign.auth.impl.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import auth.ui.OnboardingValueMessageInjector
import androidx.lifecycle.ViewModelProvider
import auth.viewmodel.OnboardingStateViewModel
import app.session.getUserIdFromFragment
import app.session.findComponentFromFragment
import javax.inject.Inject
import onboarding.education.OnboardingScreen

/**
 * Composable fragment for presenting onboarding education screen
 */
class OnboardingValueMessageFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Must run before viewModel is first read, because the lazy delegate uses
        // viewModelFactory.
        findComponentFromFragment(this, OnboardingValueMessageInjector::class.java, getUserIdFromFragment(this), false)
            .inject(this)
    }

    /**
     * Scoped to this fragment and built on first access; reading it before onAttach fails because
     * the lateinit factory is not set yet.
     */
    internal val viewModel: OnboardingStateViewModel by viewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle owner is destroyed, so the
            // content follows the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OnboardingScreen(
                    onGetStartedClick = OnboardingValueMessageToLoginSelectionLambda(this@OnboardingValueMessageFragment)
                )
            }
        }
    }
}
