// Stand-in for AndroidX Lifecycle's view tree lookups (lifecycle-runtime, lifecycle-viewmodel): the
// owner that a view, or the nearest of its parents, carries under the library's tag.
package androidx.lifecycle

import android.view.View

private fun View.nearestTag(key: Int): Any? =
    generateSequence(this) { it.parent as? View }.mapNotNull { it.getTag(key) }.firstOrNull()

fun View.findViewTreeLifecycleOwner(): LifecycleOwner? =
    nearestTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner) as? LifecycleOwner

fun View.findViewTreeViewModelStoreOwner(): ViewModelStoreOwner? =
    nearestTag(androidx.lifecycle.runtime.R.id.view_tree_view_model_store_owner) as? ViewModelStoreOwner
