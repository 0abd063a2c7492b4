/*
 * Hosts the authentication screens in a navigation host fragment, with the toolbar serving as the
 * action bar. onCreate injects dependencies and applies the theme before super.onCreate. It then
 * inflates the binding and connects the action bar and a destination listener to the nav
 * controller, and onDestroy removes that listener. The scoped component is built lazily and cached
 * in a view model, so later reads reuse one instance.
 */
package com.dropbox.hellosign.auth.impl.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import build.BuildInfo
import com.dropbox.common.activity.BaseActivity
import com.dropbox.common.android.ui.util.ViewBindingHolder
import app.auth.views.AuthActivityBinding
import auth.ui.AuthActivityInjector
import auth.ui.AuthComponent
import androidx.navigation.Navigation
import app.permission.PermissionManager
import app.resources2.ResourceIds
import app.resources2.StyleIds
import app.session.ComponentCacheViewModel
import app.session.ScopedComponent
import app.session.findComponentFromContext
import app.session.getUserIdFromActivity
import tracking.ActivityTracker

class AuthActivity : BaseActivity(), ViewBindingHolder<AuthActivityBinding>, ScopedComponent {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    internal lateinit var injector: PermissionManager
    lateinit var viewModelFactory: BuildInfo
    override var binding: AuthActivityBinding? = null

    // The component is cached in a view model so it survives configuration changes.
    private val authComponent: AuthComponent by lazy {
        // The cache key is the AuthComponent class object.
        val simpleName = AuthComponent::class.javaObjectType
        val modelClass = ComponentCacheViewModel::class.java
        val factory = ComponentCacheViewModel.newFactory()
        val viewProvider = ViewModelProvider(this, factory).get(modelClass)
        val values = viewProvider.componentCache
        (values[simpleName] ?: run {
            viewProvider.viewModelScope
            val component =
                findComponentFromContext(this, AuthComponent.ComponentFactory::class.java, getUserIdFromActivity(this), true).create()
            // putIfAbsent returns a component that was already stored, and that one is used
            // instead of the newly created one.
            val existing = values.putIfAbsent(simpleName, component)
            existing ?: component
        }) as AuthComponent
    }

    /**
     * Hides the action bar only on the onboarding value message destination and shows it
     * everywhere else; every destination change also hides the spinner.
     */
    private val destinationChangedListener =
        NavController.OnDestinationChangedListener { _, d, _ ->
            if (d.id == ResourceIds.onboardingValueMessageFragment) {
                supportActionBar?.hide()
            } else {
                supportActionBar?.show()
            }
            requireBinding { spinner.visibility = View.GONE }
        }

    /**
     * The first read of this property triggers creation and caching of authComponent.
     */
    override val component: Any
        get() = authComponent

    override fun onSupportNavigateUp() =
        Navigation.findNavController(this, ResourceIds.nav_host_fragment).navigateUp()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracker install and injection run before super.onCreate, so injected fields are set
        // before the base class's onCreate runs.
        ActivityTracker.install(ActivityTracker(this))
        findComponentFromContext(this, AuthActivityInjector::class.java, getUserIdFromActivity(this), false)
            .inject(this)

        // The theme has to be set before super.onCreate and setContentView to apply to the
        // inflated views.
        setTheme(StyleIds.HelloSignTheme)
        super.onCreate(savedInstanceState)

        binding = AuthActivityBinding.inflate(layoutInflater)
        setContentView(requireBinding.root)

        val navHostFragment =
            supportFragmentManager.findFragmentById(ResourceIds.nav_host_fragment) as NavHostFragment?
        if (navHostFragment != null) {
            val navController = navHostFragment.navController
            setSupportActionBar(requireBinding.toolbar)
            val appBarConfig = AppBarConfiguration(navController.graph)

            NavigationUI.setupActionBarWithNavController(this, navController, appBarConfig)
            navController.addOnDestinationChangedListener(destinationChangedListener)
        }
    }

    override fun onDestroy() {
        // Navigation.findNavController throws IllegalStateException if no nav controller is found
        // for this id.
        Navigation.findNavController(this, ResourceIds.nav_host_fragment)
            .removeOnDestinationChangedListener(destinationChangedListener)
        super.onDestroy()
    }
}
