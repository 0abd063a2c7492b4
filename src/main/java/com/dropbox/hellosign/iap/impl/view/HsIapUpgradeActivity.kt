/*
 * Hosts the in-app upgrade screens by loading a navigation graph into the nav host fragment. It
 * forwards the launch intent's "isConfirmUpgrade" and "sku" extras to the graph as start
 * arguments. createIntent builds the launch intent with the viewing user and those two extras.
 * onCreate then injects dependencies, sets up the toolbar and wires it to the nav controller. The
 * component is taken from a cache in an activity-scoped view model, so it outlives configuration
 * changes.
 */
package com.dropbox.hellosign.iap.impl.view

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import app.iap.AccountRecord
import app.iap.HsIapUpgradeActivityComponent
import app.iap.IapUpgradeBinding
import app.nav.IapUpgradeNavIds
import app.nav.ViewIds
import app.session.ComponentCacheViewModel
import app.session.ScopedComponent
import app.session.findComponentFromContext
import app.session.getUserIdFromActivity
import app.session.hasComponentForActivity
import build.BuildInfo
import com.dropbox.common.activity.BaseActivity
import com.dropbox.kaiken.scoping.ViewingUserSelector
import com.dropbox.kaiken.scoping.putViewingUserSelector
import javax.inject.Inject
import navigation.getActivityDelegate

class HsIapUpgradeActivity : BaseActivity(), ScopedComponent {
    private lateinit var binding: IapUpgradeBinding

    @Inject
    lateinit var injectedFactory: BuildInfo

    // Reuses the subcomponent cached in the activity's view model, creating it on first access.
    override val component by lazy {
        // ViewModelProvider tied to this activity returns the same ComponentCacheViewModel after
        // recreation, so the cached component is reused instead of rebuilt.
        val viewModel = ViewModelProvider(this, ComponentCacheViewModel.factory())[ComponentCacheViewModel::class.java]
        val cache = viewModel.componentCache
        (cache[AccountRecord::class.java] ?: run {
            viewModel.viewModelScope
            // The factory is resolved as a scoped component for the user id taken from this
            // activity.
            val factory = findComponentFromContext(
                this,
                AccountRecord.Factory::class.java,
                getUserIdFromActivity(this),
                hasToBeScoped = true
            )
            val component = factory.create()
            // putIfAbsent returns the value already stored if one got there first, so that one
            // wins and the new component is dropped. It returns null when the slot was empty, in
            // which case the new component is used.
            cache.putIfAbsent(
                AccountRecord::class.java,
                component
            ) ?: component
        }) as AccountRecord
    }

    companion object {
        fun createIntent(
            context: FragmentActivity,
            userId: String,
            sku: String,
            isConfirmUpgrade: Boolean,
        ): Intent {
            val intent = Intent(context, HsIapUpgradeActivity::class.java)
            // The extra keys set below must match the ones onCreate reads back; otherwise it sees
            // false and a null sku.
            intent.putViewingUserSelector(ViewingUserSelector.fromUserId(userId))
            val extras = Bundle()
            extras.putBoolean("isConfirmUpgrade", isConfirmUpgrade)
            extras.putString("sku", sku)
            intent.putExtras(extras)
            return intent
        }
    }

    /**
     * Always returns true, reporting Up as handled. When the nav controller has nothing to pop,
     * the back-press path runs instead.
     */
    override fun onSupportNavigateUp(): Boolean {
        val app = getActivityDelegate(this, ViewIds.nav_host_fragment)
        val isValid = app.navigateUp()
        if (!isValid) {
            onBackPressed()
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection only runs when a component exists for this activity. finish() merely schedules
        // closing, so the layout setup below still runs.
        if (this.hasComponentForActivity()) {
            findComponentFromContext(
                this,
                HsIapUpgradeActivityComponent::class.java,
                getUserIdFromActivity(this),
                hasToBeScoped = false
            ).inject(this)
        } else {
            finish()
        }

        binding = IapUpgradeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar must be the support action bar before setupActionBarWithNavController, which
        // drives its title and Up button.
        setSupportActionBar(binding.toolbar)

        // A null cast result skips all navigation setup, leaving an empty toolbar.
        val navHostFragment =
            supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment) as NavHostFragment?
        navHostFragment?.apply {
            val navController = navController
            val arg = Bundle().apply {
                // Missing extras fall back to false and a null sku.
                putBoolean("isConfirmUpgrade", intent.getBooleanExtra("isConfirmUpgrade", false))
                putString("sku", intent.getStringExtra("sku"))
            }
            navController.apply {
                // The bundle becomes the start destination's arguments.
                setGraph(IapUpgradeNavIds.hs_iap_upgrade_navgraph, arg)
            }
            val appBarConfiguration = AppBarConfiguration(navController.graph)
            setupActionBarWithNavController(navController, appBarConfiguration)

            // This runs after the controller's listener has set the Up button, so Up shows even on
            // the start destination. There navigateUp fails and onSupportNavigateUp falls back to
            // back press.
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }
}
