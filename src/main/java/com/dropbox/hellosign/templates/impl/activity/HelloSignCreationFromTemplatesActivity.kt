/*
 * Hosts the create-from-templates flow: a navigation host of fragments under a toolbar, with a
 * close button and a Compose banner showing how many requests are left. onCreate injects
 * dependencies when a component exists for the activity and otherwise calls finish. It then
 * inflates the binding and wires the nav controller to the action bar and the toolbar. It also
 * adds a destination listener that hides the banner on result screens, and starts loading account
 * usage. The templates component is kept in a cached view model, and the Mavericks view model is
 * shared with the banner composable. onDestroy removes the destination listener.
 */
package com.dropbox.hellosign.templates.impl.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import iap.launcher.IapUpgradeLauncher as IapNavigator
import app.model.UserState
import app.resources5.ViewIds
import app.session.ComponentCacheViewModel
import app.session.ScopedComponent
import app.session.findComponentFromContext
import app.session.getUserIdFromActivity
import app.session.hasComponentForActivity
import app.ui.clicks.setClickListener
import app.ui.clicks.setToolbarClickListener
import app.viewmodels.TemplateCreationViewModel
import app.viewmodels.TemplateCreationViewState
import bindings.TemplatesCreationActivityBinding
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.dropbox.common.activity.BaseActivity
import com.dropbox.common.android.ui.util.ViewBindingHolder
import com.dropbox.kaiken.scoping.ViewingUserSelector
import com.dropbox.kaiken.scoping.putViewingUserSelector
import templates.CloseButtonListener
import templates.CreationFromTemplatesInjector
import templates.TemplatesComponent
import templates.ToolbarNavigationListener

class HelloSignCreationFromTemplatesActivity : BaseActivity(),
    ViewBindingHolder<TemplatesCreationActivityBinding>,
    ScopedComponent {
    /**
     * The banner's upgrade click reads this field, so it must be set before then, or the access
     * throws.
     */
    lateinit var iapNavigator: IapNavigator

    lateinit var helloSignUser: UserState.LoggedInUser

    // The component is cached in a view model so it survives configuration changes.
    private val componentLazy = lazy<TemplatesComponent> {
        val factory = ComponentCacheViewModel.provideCacheViewModelFactory()
        val vm = ViewModelProvider(this, factory)[ComponentCacheViewModel::class.java]
        val cache = vm.getComponentCache()
        // Reuses a component already cached in this activity's view model store. A new one is
        // built only when the cache has none.
        var temp = cache[TemplatesComponent::class.java] as TemplatesComponent?
        if (temp == null) {
            vm.viewModelScope
            temp =
                findComponentFromContext<TemplatesComponent.Factory>(
                    this,
                    TemplatesComponent.Factory::class.java,
                    getUserIdFromActivity(this),
                    true,
                )
                    .create()
            // putIfAbsent keeps whichever component reached the cache first. If one was stored
            // between the lookup and this call, the stored one is used and the new one is dropped.
            val concurrentTemp = cache.putIfAbsent(TemplatesComponent::class.java, temp)
            if (concurrentTemp != null) {
                temp = concurrentTemp as TemplatesComponent
            }
        }
        temp
    }

    /**
     * Hides the banner on the signature-sent and empty-template screens and shows it on every
     * other destination. It needs the binding, so it works only after onCreate has set it.
     */
    private val destinationListener =
        OnDestinationChangedListener { _, destination, _ ->
            val isResultState =
                destination.id == ViewIds.signatureSentFragment ||
                    destination.id == ViewIds.hsEmptyTemplateFragment
            requireBinding().hsRequestsLeftBasicBannerComposeView.visibility =
                if (isResultState) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }

    /**
     * Created on first use and tied to the activity's lifecycle. Its initial state comes from the
     * mavericks:arg extra when the intent carries one.
     */
    internal val viewModelLazy =
        lifecycleAwareLazy(this) {
            MavericksViewModelProvider.get(
                TemplateCreationViewModel::class.java,
                TemplateCreationViewState::class.java,
                ActivityViewModelContext(this, intent.extras?.get("mavericks:arg")),
                TemplateCreationViewModel::class.java.name,
            )
        }

    override val component: TemplatesComponent get() = componentLazy.value

    override var binding: TemplatesCreationActivityBinding? = null

    override fun handleBackNavigation(): Boolean {
        val navController =
            Navigation.findNavController(this, ViewIds.nav_host_fragment)
        val currentId = navController.currentDestination?.id
        // On the empty-template screen, back closes the activity. Elsewhere, the result of
        // navigateUp reports whether back was handled: false on the template list, the start
        // destination, so back closes the activity.
        return if (currentId == ViewIds.hsEmptyTemplateFragment) {
            finish()
            true
        } else {
            navController.navigateUp()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish only schedules the close, so the rest of onCreate still runs whichever branch is
        // taken.
        if (hasComponentForActivity(this)) {
            findComponentFromContext<CreationFromTemplatesInjector>(
                this,
                CreationFromTemplatesInjector::class.java,
                getUserIdFromActivity(this),
                false,
            )
                .inject(this)
        } else {
            finish()
        }
        // The binding must be set before any requireBinding call here, and before the destination
        // listener fires.
        binding = TemplatesCreationActivityBinding.inflate(layoutInflater)
        setContentView(requireBinding().root)
        setSupportActionBar(requireBinding().templatesToolbar)
        val navHostFragment =
            supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment) as NavHostFragment?
        if (navHostFragment != null) {
            val navController = navHostFragment.navController
            navController.addOnDestinationChangedListener(destinationListener)
            // Because the fallback returns false, navigateUp at the graph's start destination
            // reports false. handleBackNavigation passes that result on, which lets the activity
            // close.
            val appBarConfiguration =
                AppBarConfiguration.Builder(navController.graph)
                    .setOpenableLayout(null)
                    .setFallbackOnNavigateUpListener { false }
                    .build()
            NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
            setToolbarClickListener(
                requireBinding().templatesToolbar,
                ToolbarNavigationListener(navController, this),
            )
        }
        val closeButton = findViewById<ImageButton>(ViewIds.close)
        // The !! throws if the layout has no view with the close id.
        setClickListener(closeButton!!, CloseButtonListener(this))
        // Starts loading remaining documents; until the result arrives, the banner shows zero.
        viewModelLazy.value.fetchAccountUsageInfo()
        requireBinding {
            hsRequestsLeftBasicBannerComposeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool,
            )
            hsRequestsLeftBasicBannerComposeView.setContent {
                TemplateCreationContent(activity = this@HelloSignCreationFromTemplatesActivity)
            }
        }
    }

    override fun onDestroy() {
        // Removes the listener added in onCreate, so it no longer touches the binding once the
        // activity is destroyed.
        Navigation.findNavController(this, ViewIds.nav_host_fragment)
            .removeOnDestinationChangedListener(destinationListener)
        super.onDestroy()
    }

    companion object {
        const val NO_FLAGS = 0

        /** Opens the template flow for the user that the selector names. */
        fun createIntent(context: Context, userSelector: ViewingUserSelector): Intent =
            Intent(context, HelloSignCreationFromTemplatesActivity::class.java).putViewingUserSelector(userSelector)
    }
}
