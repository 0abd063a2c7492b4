/*
 * Puts Compose UI into a ComponentActivity's content frame. If the first child of the
 * android.R.id.content frame is a ComposeView, that view is reused and given the new content.
 * Otherwise a new ComposeView gets the content and is added with wrap-content size. Before it is
 * added, the window's decor view is tagged with the activity as lifecycle, view model store and
 * saved state owner, but only for owners it does not already have.
 */
package app.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.runtime.R.id as LifecycleIds
import app.resources3.SavedStateRegistryOwner
import app.resources3.findViewTreeSavedStateRegistryOwner
import app.resources3.setViewTreeSavedStateRegistryOwner
import androidx.lifecycle.runtime.R.id as ViewModelIds
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Created once and shared, so each ComposeView added here sizes to its content instead of filling
 * the frame.
 */
private val wrapParams = ViewGroup.LayoutParams(
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
)

/**
 * Shows [content] in the activity, reusing the [ComposeView] already set as content if there is one.
 */
fun ComponentActivity.setComposeContent(content: ComposableLambda) {
    // Only child 0 is checked; if it is any other kind of view, the safe cast yields null and a
    // new ComposeView is built.
    val existingComposeView = (window.decorView
        .findViewById<ViewGroup>(android.R.id.content) as ViewGroup)
        .getChildAt(0) as? ComposeView

    if (existingComposeView != null) with(existingComposeView) {
        // With a null parent context the view falls back to a recomposer tied to its window rather
        // than joining a parent composition.
        setParentCompositionContext(null)
        setContent(content)
    } else ComposeView(this).apply {
        setParentCompositionContext(null)
        setContent(content)

        // Register the activity as the view tree owners where none is set yet
        with(window.decorView) {
            if (this.findViewTreeLifecycleOwner() == null) {
                this.setTag(LifecycleIds.view_tree_lifecycle_owner, this@setComposeContent)
            }

            if (this.findViewTreeViewModelStoreOwner() == null) {
                this.setTag(ViewModelIds.view_tree_view_model_store_owner, this@setComposeContent)
            }

            if (findViewTreeSavedStateRegistryOwner() == null) {
                setViewTreeSavedStateRegistryOwner(this@setComposeContent as? SavedStateRegistryOwner)
            }
        }

        // The owners are tagged first, so a lookup from the ComposeView up through its parents
        // finds the activity once it is attached.
        setContentView(this, wrapParams)
    }
}
