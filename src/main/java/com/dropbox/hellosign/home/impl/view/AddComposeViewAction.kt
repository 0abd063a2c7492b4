package com.dropbox.hellosign.home.impl.view

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * Adds a [ComposeView], which is not inflated from XML, to the activity's content view.
 */
internal class AddComposeViewAction(
    private val homeFragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        // The view model is told about the view before it is created and added.
        homeFragment.viewModel.onHelpClicked()
        // android.R.id.content is the activity's content root. requireActivity throws if the
        // fragment is detached.
        val parentView = homeFragment.requireActivity().requireViewById<ViewGroup>(android.R.id.content)
        val context = parentView.context
        // Built in code with the root's context, since no layout inflates it.
        val composeView = ComposeView(context).apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Inside apply, this is the ComposeView itself.
                HomeComposeWrapper(homeFragment, parentView, this)
            }
        }
        // Added as the last child, so it draws above the existing content. Each call adds another
        // view.
        parentView.addView(composeView)
    }
}
