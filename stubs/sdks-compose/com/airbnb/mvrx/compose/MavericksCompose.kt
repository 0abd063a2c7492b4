// Stand-in for mavericks-compose (com.airbnb.mvrx.compose): a view model's state as a Compose state,
// and the view model of the fragment (or activity) that hosts the composable. Only the members this
// app calls.
package com.airbnb.mvrx.compose

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider

/** The current state of this view model; the composable runs again when it changes. */
@Composable
fun <VM : MavericksViewModel<S>, S : MavericksState> VM.collectAsState(): State<S> =
    mavericksStateFlow.collectAsState(currentMavericksState)

/**
 * The view model of class [VM] kept for the fragment whose view holds this composable (the one a
 * `fragmentViewModel()` of that fragment gives), or for the activity when no fragment holds it.
 */
@Composable
inline fun <reified VM : MavericksViewModel<S>, reified S : MavericksState> mavericksViewModel(
    noinline keyFactory: (() -> String)? = null,
): VM {
    val view = LocalView.current
    val context = LocalContext.current
    return remember(view) {
        val activity = context.componentActivity()
        // A composition made inside onCreateView is not in the fragment's view yet: its fragment is
        // the one whose view is being created.
        val fragment = (activity as? FragmentActivity)?.let {
            findHostFragment(it.supportFragmentManager, view) ?: findCreatingFragment(it.supportFragmentManager)
        }
        val viewModelContext = if (fragment != null) {
            FragmentViewModelContext(activity, fragment._fragmentArgsProvider(), fragment)
        } else {
            @Suppress("DEPRECATION")
            ActivityViewModelContext(activity, activity.intent.extras?.get(com.airbnb.mvrx.KEY_ARG))
        }
        MavericksViewModelProvider.get(
            VM::class.java,
            S::class.java,
            viewModelContext,
            keyFactory?.invoke() ?: VM::class.java.name,
        )
    }
}

@PublishedApi
internal fun Context.componentActivity(): ComponentActivity {
    var current: Context? = this
    while (current != null) {
        if (current is ComponentActivity) return current
        current = (current as? ContextWrapper)?.baseContext
    }
    error("Composable is not hosted in a ComponentActivity")
}

/** The innermost fragment whose onCreateView is running, or null. */
@PublishedApi
internal fun findCreatingFragment(manager: FragmentManager): Fragment? {
    for (fragment in manager.fragments) {
        if (fragment.isCreatingView) return fragment
        if (fragment.view != null) findCreatingFragment(fragment.childFragmentManager)?.let { return it }
    }
    return null
}

/** The innermost added fragment whose view contains [view], or null. */
@PublishedApi
internal fun findHostFragment(manager: FragmentManager, view: View): Fragment? {
    for (fragment in manager.fragments) {
        val root = fragment.view ?: continue
        var current: View? = view
        while (current != null && current !== root) current = current.parent as? View
        if (current === root) return findHostFragment(fragment.childFragmentManager, view) ?: fragment
    }
    return null
}
