/*
 * Renders the upgrade flow as Compose content backed by IapUpgradeViewModel. The flow's URL,
 * purchase and finish callbacks route back into this fragment. onAttach injects viewModelFactory,
 * which the lazy viewModel needs on first access, so injection must come first. onCreateView
 * starts data loading and, when the nav args ask for confirmation, starts the purchase at once.
 * Back press records an event and closes the whole activity.
 */
package com.dropbox.hellosign.iap.impl.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavArgsLazy
import app.iap.AuthState
import app.iap.AuthStateSource
import app.iap.ConversionResult
import app.iap.upgrade.IapUpgradeViewModel
import app.session.findComponentFromFragment
import app.session.getUserIdFromFragment
import app.session.hasComponentForFragment
import app.subscription.upgrade.UpgradeFlow
import javax.inject.Inject

class HsIapUpgradeFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: AuthState

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without a component, viewModelFactory stays uninitialized, and the first viewModel
        // access throws UninitializedPropertyAccessException.
        when {
            this.hasComponentForFragment() -> findComponentFromFragment(
                this,
                ConversionResult::class.java,
                getUserIdFromFragment(this),
                hasToBeScoped = false
            ).inject(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled from the start and bound to this fragment's lifecycle. While it
        // is active, back closes the activity instead of popping the nav back stack.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.apply {
                    trackUpgradeScreenViewed()
                }
                requireActivity().finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Loading restarts each time the view is recreated, for example after returning from the
        // back stack.
        viewModel.loadIapData()
        val view =
            ComposeView(requireContext()).apply {
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
                )
                setContent {
                    UpgradeFlow(
                        onUrlClick = ::onUrlClicked,
                        startUpgradePlan = ::onUpgradePlanFlow,
                        onFinish = ::onFinishIapFlow,
                        viewModel = viewModel,
                    )
                }
            }

        // Only the confirm case buys immediately, passing navArgs.sku in place of the default.
        // Example: true with sku S calls purchaseSku(activity, S, true) and skips the plan-viewed
        // event.
        if (navArgs.isConfirmUpgrade) {
            val isConfirmUpgrade = navArgs.isConfirmUpgrade
            val sku = navArgs.sku
            onUpgradePlanFlow(isConfirmUpgrade, sku)
        }
        return view
    }

    /**
     * The factory lambda is evaluated lazily, on first access.
     */
    private val viewModel: IapUpgradeViewModel by viewModels { viewModelFactory }

    /**
     * Navigation arguments are parsed from this fragment's arguments bundle; a missing bundle
     * throws instead of yielding defaults.
     */
    private val navArgs by NavArgsLazy(AuthStateSource::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * The event is recorded before the URL is handed to whatever app handles ACTION_VIEW.
     */
    private fun onUrlClicked(url: String) {
        viewModel.apply {
            trackUpgradeUrlOpened(url)
        }
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * The default sku applies only when a caller omits it; the confirm path in onCreateView always
     * passes one.
     */
    private fun onUpgradePlanFlow(isConfirmUpgrade: Boolean, sku: String = "hellosign.essentials.1m") {
        if (!isConfirmUpgrade) {
            viewModel.apply {
                trackEssentialsPlanViewed()
            }
        }
        viewModel.purchaseSku(requireActivity(), sku, isConfirmUpgrade)
    }

    /**
     * Finishing the activity ends the flow whatever the nav back stack holds.
     */
    private fun onFinishIapFlow() {
        requireActivity().finish()
    }
}
