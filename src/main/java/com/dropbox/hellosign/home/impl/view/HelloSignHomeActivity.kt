/*
 * Hosts the home navigation graph and links its destinations to the toolbar action bar. onCreate
 * injects dependencies, wires the nav controller, and only then sets the content view. A
 * destination listener hides the action bar on the upload welcome screen, and onDestroy removes
 * it. The per-user home component is created once and kept in a ViewModel-backed cache, so
 * rotations reuse the same instance.
 */
package com.dropbox.hellosign.home.impl.view

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.session.ComponentCacheViewModel
import app.session.ScopedComponent
import app.session.findComponentFromContext
import app.session.getUserIdFromActivity
import app.session.hasComponentForActivity
import app.ui.clicks.setClickListener
import com.dropbox.common.activity.BaseActivity
import com.dropbox.common.android.ui.util.ViewBindingHolder
import com.dropbox.hellosign.home.impl.R
import app.dialog2.EventListener
import build.BuildInfo
import listeners.HelloSignComponent
import listeners.HelloSignHomeActivityInjector
import ui.binding.HomeActivityBinding

class HelloSignHomeActivity : BaseActivity(), ViewBindingHolder<HomeActivityBinding>,
  ScopedComponent {

  override var binding: HomeActivityBinding? = null
  lateinit var eventListener: EventListener
  lateinit var buildInfo: BuildInfo

  /**
   * Returns true only if the nav controller actually moved up one destination.
   */
  override fun onSupportNavigateUp(): Boolean {
    return Navigation.findNavController(this, R.id.nav_host_fragment).navigateUp()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The injector lookup depends on a component already existing for this activity's user.
    if (!hasComponentForActivity(this)) {
      finish()
    } else {
      val activityInjector = findComponentFromContext(
        this,
        HelloSignHomeActivityInjector::class.java,
        getUserIdFromActivity(),
        false
      )
      activityInjector.inject(this)
    }

    binding = HomeActivityBinding.inflate(layoutInflater)
    setSupportActionBar(requireBinding().homeToolbar)

    // If the host fragment is missing, navController stays null, the action bar is not wired, and
    // the close button does nothing.
    val hostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
    val navController = hostFragment?.navController
    if (navController != null) {
      navController.addOnDestinationChangedListener(destinationChangedListener)
      // A configuration built from the graph treats only its start destination as top level, so
      // every other destination gets an Up arrow.
      val appBarConfiguration = appBarConfiguration(navController)
      NavigationUI.setupActionBarWithNavController(
        this@HelloSignHomeActivity,
        navController,
        appBarConfiguration
      )
    }

    requireBinding {
      closeButton.setClickListener {
        // Pops a single destination, the same as pressing back once inside the graph.
        navController?.popBackStack()
      }
    }
    // The content view is set only after the toolbar and listeners are attached to the inflated
    // binding.
    setContentView(requireBinding().root)
  }

  override fun onDestroy() {
    // Removes the same listener instance registered in onCreate, so no destroyed activity stays
    // referenced.
    Navigation.findNavController(this, R.id.nav_host_fragment)
      .removeOnDestinationChangedListener(destinationChangedListener)
    super.onDestroy()
  }

  private fun appBarConfiguration(navController: NavController): AppBarConfiguration {
    return AppBarConfiguration(navController.graph)
  }

  // Hides the action bar on the upload welcome screen and shows it everywhere else.
  private val destinationChangedListener = NavController.OnDestinationChangedListener {
    // The property initializer runs during construction, so the listener already exists when
    // onCreate registers it.
    _, destination: NavDestination, _ ->
    val actionBar = supportActionBar
    when (destination.id) {
      R.id.docUploadWelcomeFragment -> {
        actionBar?.hide()
      }
      else -> {
        actionBar?.show()
        // On every destination except the welcome screen, SetVisibilityHandler is also applied to
        // the binding.
        requireBinding(SetVisibilityHandler())
      }
    }
  }
  companion object {
    const val DEFAULT_INDEX = 0
  }

  /**
   * Activity-scoped home subcomponent, cached in a [ComponentCacheViewModel] so it outlives configuration changes.
   */

  private val homeComponent by lazy {
    // The cache is scoped to this activity's ViewModelStore, so it survives configuration changes
    // but not a finish.
    val cache = ViewModelProvider(this, ComponentCacheViewModel.factory())
      .get(ComponentCacheViewModel::class.java)
    val components = cache.components
    var component = components[HelloSignComponent::class.java]
    if (component == null) {
      cache.viewModelScope
      component = findComponentFromContext(
        this, HelloSignComponent.HelloSignComponentFactory::class.java, getUserIdFromActivity(), true
      ).create()
      // putIfAbsent returns any value already stored, and that value is adopted so only one
      // instance is ever shared.
      val existing = components.putIfAbsent(HelloSignComponent::class.java, component)
      if (existing != null) {
        component = existing
      }
    }
    component as HelloSignComponent
  }

  override val component: Any get() = homeComponent
}
