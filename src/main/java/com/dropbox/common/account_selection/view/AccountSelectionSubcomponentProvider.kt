/*
 * Supplies the fragment's AccountSelectionSubcomponent, keeping a single instance per view model
 * store owner by caching it in a ComponentCacheViewModel, so the subcomponent lives as long as
 * that store does.
 */
package com.dropbox.common.account_selection.view

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import app.session.ComponentCacheViewModel
import app.session.findComponentFromContext
import app.session.getUserIdFromActivity
import com.dropbox.common.account_selection.wiring.AccountSelectionSubcomponent

internal class AccountSelectionSubcomponentProvider(
    private val owner: ViewModelStoreOwner,
    private val fragment: AccountSelectionFragment
) : () -> AccountSelectionSubcomponent {

    override fun invoke(): AccountSelectionSubcomponent {
        // Subcomponents are cached in a view model of the owner
        val cacheViewModel: ComponentCacheViewModel =
            ViewModelProvider(
                owner,
                ComponentCacheViewModel.getFactory()
            )[ComponentCacheViewModel::class.java]
        val cache = cacheViewModel.componentCache
        // The cache is keyed by the subcomponent class; a hit skips creation entirely.
        var component = cache[AccountSelectionSubcomponent::class.java]
        if (component == null) {
            cacheViewModel.viewModelScope
            val activity = fragment.requireActivity()
            component = findComponentFromContext(
                activity,
                AccountSelectionSubcomponent.Provider::class.java,
                getUserIdFromActivity(activity),
                false
            ).create()
            // If another caller stored one first, putIfAbsent returns that instance and it is used
            // instead, so every caller gets the same object.
            component = cache.putIfAbsent(AccountSelectionSubcomponent::class.java, component) ?: component
        }

        return component as AccountSelectionSubcomponent
    }
}
