/*
 * Stand-in for AndroidX Navigation's NavHostFragment: owns a NavController whose graph comes from
 * the layout's navGraph attribute or setGraph, and shows each fragment destination
 * by replacing the fragment in its own container through its child FragmentManager (each step on
 * that manager's back stack), and each dialog destination by showing the DialogFragment, whose
 * entry leaves the back stack when the dialog is dismissed. As the
 * default nav host it takes the activity's back presses while there is somewhere to go back to.
 */
package androidx.navigation.fragment

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.Navigation

open class NavHostFragment : Fragment() {
    private var graphId = 0
    private var defaultNavHost = false
    private var controller: NavController? = null
    private var containerViewId = 0

    /** The entry whose fragment sits at the bottom of the container, with no back stack record. */
    private var rootEntryId: String? = null

    val navController: NavController
        get() = controller ?: throw IllegalStateException("NavController is not available before onCreate()")

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        for (i in 0 until attrs.attributeCount) {
            when (attrs.getAttributeName(i)) {
                "navGraph" -> graphId = attrs.getAttributeResourceValue(i, 0)
                "defaultNavHost" -> defaultNavHost = attrs.getAttributeBooleanValue(i, false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        containerViewId = if (id != 0 && id != View.NO_ID) id else View.generateViewId()
        val navController = NavController(requireContext())
        navController.navigator = FragmentNavigator()
        controller = navController
        super.onCreate(savedInstanceState)
        if (defaultNavHost) {
            val backCallback = object : OnBackPressedCallback(false) {
                override fun handleOnBackPressed() {
                    navController.popBackStack()
                }
            }
            navController.onBackStackChanged = { backCallback.isEnabled = navController.currentDestinationCount() > 1 }
            requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
        }
        if (graphId != 0) navController.setGraph(graphId, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = containerViewId }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Navigation.setViewNavController(view, navController)
        val parent = view.parent as? View
        if (parent != null && parent.id == id) Navigation.setViewNavController(parent, navController)
    }

    private fun NavController.currentDestinationCount() = backQueue.count { it.destination !is androidx.navigation.NavGraph }

    /** Shows fragment destinations in this host's container and dialog destinations as dialogs. */
    private inner class FragmentNavigator : NavController.DestinationNavigator {
        override fun navigate(entry: NavBackStackEntry) {
            val destination = entry.destination
            val className = destination.className
                ?: throw IllegalStateException("Destination ${destination} has no android:name to show")
            val fragment = Fragment.instantiate(requireContext(), className, entry.arguments)
            val fm = childFragmentManager
            if (destination.navigatorName == "dialog") {
                check(fragment is DialogFragment) { "Dialog destination $className is not a DialogFragment" }
                // Like AndroidX, a dialog gone by itself (Back, a tap outside, dismiss()) takes its entry with it;
                // one stopped with its activity is still showing and stays.
                fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_STOP && fragment.dialog?.isShowing != true && entry in navController.backQueue) {
                        navController.popBackStack(destination.id, true)
                    }
                })
                fragment.show(fm, entry.id)
                fm.executePendingTransactions()
                return
            }
            val transaction = fm.beginTransaction()
                .setReorderingAllowed(true)
                .replace(containerViewId, fragment, entry.id)
            if (rootEntryId == null) {
                rootEntryId = entry.id
            } else {
                transaction.addToBackStack(entry.id)
            }
            // Like AndroidX, the transaction runs on the main looper after the caller returns.
            transaction.commit()
        }

        override fun pop(popped: List<NavBackStackEntry>) {
            val fm = childFragmentManager
            for (entry in popped) {
                if (entry.destination.navigatorName == "dialog") {
                    (fm.findFragmentByTag(entry.id) as? DialogFragment)?.dismiss()
                }
            }
            val fragmentEntries = popped.filter { it.destination.navigatorName != "dialog" }
            if (fragmentEntries.isEmpty()) return
            val lowest = fragmentEntries.last()
            // Like AndroidX, the pops are queued and run on the main looper, so that a fragment may leave
            // from its own lifecycle calls (onStart), which finish first.
            if (lowest.id == rootEntryId) {
                // The entry just above the root is the first on the manager's back stack.
                fragmentEntries.getOrNull(fragmentEntries.size - 2)?.let { fm.popBackStack(it.id, FragmentManager.POP_BACK_STACK_INCLUSIVE) }
                fm.findFragmentByTag(lowest.id)?.let { fm.beginTransaction().remove(it).commit() }
                rootEntryId = null
            } else {
                fm.popBackStack(lowest.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }

    companion object {
        /** The NavController of the nearest NavHostFragment holding [fragment], or set on its views. */
        @JvmStatic
        fun findNavController(fragment: Fragment): NavController {
            var current: Fragment? = fragment
            while (current != null) {
                if (current is NavHostFragment) return current.navController
                val primary = current.parentFragmentManager.primaryNavigationFragment
                if (primary is NavHostFragment) return primary.navController
                current = current.parentFragment
            }
            val view = fragment.view ?: (fragment as? DialogFragment)?.dialog?.window?.decorView
            if (view != null) Navigation.findViewNavController(view)?.let { return it }
            throw IllegalStateException("Fragment $fragment does not have a NavController set")
        }
    }
}

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)

inline fun <reified Args : NavArgs> Fragment.navArgs(): NavArgsLazy<Args> = NavArgsLazy(Args::class) {
    arguments ?: throw IllegalStateException("Fragment $this has null arguments")
}
