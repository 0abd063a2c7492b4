/*
 * Stores a SavedStateRegistryOwner as a view tag and finds the nearest one up the parent chain.
 */
package app.resources3

import android.view.View

private val ParentViewLookup = { view: View -> view.parent as? View }
private val OwnerTagLookup = { view: View ->
    view.getTag(ResourceIds.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner
}

/**
 * Checks this view first; the walk ends at the first parent that isn't a View.
 */
fun View.findViewTreeSavedStateRegistryOwner(): SavedStateRegistryOwner? = generateSequence(this, ParentViewLookup)
    .mapNotNull(OwnerTagLookup)
    .firstOrNull()

fun View.setViewTreeSavedStateRegistryOwner(owner: SavedStateRegistryOwner?) {
    setTag(ResourceIds.view_tree_saved_state_registry_owner, owner)
}
