/*
 * Hosts the account selection screen. On first creation it adds AccountSelectionFragment to the
 * fragment container. It also supplies an AccountSelectionSubcomponent, which is kept in a
 * ViewModel-backed cache so recreations of the activity reuse the same instance.
 */
package com.dropbox.common.account_selection.view

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dropbox.common.account_selection.wiring.AccountSelectionSubcomponent
import com.dropbox.common.activity.BaseActivity
import app.resources6.ResourceIds
import com.dropbox.app.hellosign.R.layout as ResourceLayouts
import app.session.ComponentCacheViewModel
import app.session.ScopedComponent
import app.session.findComponentFromContext
import app.session.getUserIdFromActivity

class AccountSelectionActivity : BaseActivity(), ScopedComponent {
    /**
     * Built lazily on first access and then kept for this activity instance.
     */
    override val component: Any by lazy() {
        val cache = ViewModelProvider(this, ComponentCacheViewModel.factory()).get(ComponentCacheViewModel::class.java)
        val components = cache.components
        var subcomponent = components[AccountSelectionSubcomponent::class.java]
        // A new subcomponent is created only when the cache has none for this key.
        if (subcomponent == null) {
            cache.viewModelScope
            // The provider is looked up using the user id taken from this activity.
            subcomponent = findComponentFromContext(
                this,
                AccountSelectionSubcomponent.Provider::class.java,
                getUserIdFromActivity(this),
                true
            ).create()
            // keep the component that was cached first if another caller got there earlier
            val existing = components.putIfAbsent(AccountSelectionSubcomponent::class.java, subcomponent)
            if (existing != null) {
                subcomponent = existing
            }
        }
        // Cached values are untyped, so the result is cast back to the subcomponent type.
        subcomponent as AccountSelectionSubcomponent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResourceLayouts.account_selection_activity_view)
        // savedInstanceState is null only on first creation; on recreation the fragment manager
        // restores the fragment itself, so adding it again would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(ResourceIds.fragment_container, AccountSelectionFragment(), AccountSelectionFragment.TAG).commit()
        }
    }
}
