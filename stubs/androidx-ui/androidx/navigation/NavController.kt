/*
 * Stand-in for AndroidX Navigation's NavController: keeps the back stack of destinations of a graph
 * read from the app's navigation resources, moves between them by action or destination id (with
 * the action's pop-up-to and default arguments), pops, and tells its listeners of each change. The
 * screens themselves are shown by the host's navigator (a NavHostFragment puts fragments in its
 * container).
 */
package androidx.navigation

import android.content.Context
import android.os.Bundle

/**
 * No back stack is saved or restored with the host's state, unlike the library's saveState and
 * restoreState.
 */
open class NavController(val context: Context) {

    fun interface OnDestinationChangedListener {
        fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?)
    }

    /** Shows and removes the screens of fragment and dialog destinations. */
    internal interface DestinationNavigator {
        fun navigate(entry: NavBackStackEntry)

        /** Removes the screens of [popped], given from the top of the stack down. */
        fun pop(popped: List<NavBackStackEntry>)
    }

    internal var navigator: DestinationNavigator? = null
    private var graphOrNull: NavGraph? = null
    private val listeners = mutableListOf<OnDestinationChangedListener>()
    internal var onBackStackChanged: (() -> Unit)? = null

    val backQueue: ArrayDeque<NavBackStackEntry> = ArrayDeque()

    val navInflater: NavInflater by lazy { NavInflater(context) }

    val graph: NavGraph
        get() = graphOrNull ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")

    val currentBackStackEntry: NavBackStackEntry?
        get() = backQueue.lastOrNull { it.destination !is NavGraph }

    val currentDestination: NavDestination?
        get() = currentBackStackEntry?.destination

    private val destinationCount: Int
        get() = backQueue.count { it.destination !is NavGraph }

    fun setGraph(graphResId: Int, startDestinationArgs: Bundle?) =
        setGraph(navInflater.inflate(graphResId), startDestinationArgs)

    open fun setGraph(graph: NavGraph, startDestinationArgs: Bundle?) {
        if (backQueue.isNotEmpty()) {
            val popped = backQueue.reversed()
            backQueue.clear()
            navigator?.pop(popped.filter { it.destination !is NavGraph })
        }
        graphOrNull = graph
        pushWithStart(graph, startDestinationArgs)
        dispatchChanged()
        (context as? android.app.Activity)?.let { handleDeepLink(it.intent) }
    }

    /** Opens the destination that a [NavDeepLinkBuilder] intent names, once; true when it did. */
    open fun handleDeepLink(intent: android.content.Intent?): Boolean {
        val destId = intent?.getIntExtra(NavDeepLinkBuilder.KEY_DESTINATION, 0) ?: 0
        if (destId == 0 || findDestination(destId) == null) return false
        intent!!.removeExtra(NavDeepLinkBuilder.KEY_DESTINATION)
        navigate(destId, intent.getBundleExtra(NavDeepLinkBuilder.KEY_ARGS), null)
        return true
    }

    open fun navigate(resId: Int, args: Bundle?, navOptions: NavOptions?) {
        val current: NavDestination = currentDestination ?: graph
        val action = current.getAction(resId)
        var options = navOptions
        var combinedArgs: Bundle? = null
        val destId = if (action != null) {
            if (options == null) options = action.navOptions
            action.defaultArguments?.let { combinedArgs = Bundle(it) }
            action.destinationId
        } else {
            resId
        }
        if (args != null) {
            combinedArgs = (combinedArgs ?: Bundle()).apply { putAll(args) }
        }
        if (destId == 0 && options != null && options.popUpToId != -1) {
            popBackStack(options.popUpToId, options.isPopUpToInclusive())
            return
        }
        require(destId != 0) { "Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo" }
        val node = findDestination(destId)
            ?: throw IllegalArgumentException(
                "Navigation action/destination ${resourceName(destId)} cannot be found from the current destination $current",
            )
        if (options != null && options.popUpToId != -1) {
            popBackStackInternal(options.popUpToId, options.isPopUpToInclusive())
        }
        // Pops the top entry and pushes a new one with a new id, where the library keeps the top
        // entry and only gives it the new arguments.
        if (options != null && options.shouldLaunchSingleTop() && currentDestination?.id == node.id) {
            popBackStackInternal(node.id, true)
        }
        pushWithStart(node, combinedArgs)
        dispatchChanged()
    }

    fun navigate(directions: NavDirections) = navigate(directions.actionId, directions.arguments, null)

    open fun popBackStack(): Boolean {
        val current = currentDestination ?: return false
        return popBackStack(current.id, true)
    }

    open fun popBackStack(destinationId: Int, inclusive: Boolean): Boolean {
        val popped = popBackStackInternal(destinationId, inclusive)
        if (popped) dispatchChanged()
        return popped
    }

    open fun navigateUp(): Boolean {
        // At the last destination this just returns false; the library may instead restart the
        // task on the up destination of a deep-linked activity.
        if (destinationCount == 1) return false
        return popBackStack()
    }

    open fun addOnDestinationChangedListener(listener: OnDestinationChangedListener) {
        listeners.add(listener)
        currentBackStackEntry?.let { listener.onDestinationChanged(this, it.destination, it.arguments) }
    }

    open fun removeOnDestinationChangedListener(listener: OnDestinationChangedListener) {
        listeners.remove(listener)
    }

    private fun findDestination(destId: Int): NavDestination? {
        val root = graphOrNull ?: return null
        if (root.id == destId) return root
        val current = currentDestination ?: root
        val start = current as? NavGraph ?: current.parent ?: root
        return start.findNode(destId)
    }

    /** Pushes [node]; a graph is pushed with its start destination, nested graphs included. */
    private fun pushWithStart(node: NavDestination, args: Bundle?) {
        // The graphs holding the destination go first when they are not on the stack (popped up to).
        for (graph in generateSequence(node.parent) { it.parent }.toList().asReversed()) {
            if (backQueue.none { it.destination === graph }) {
                backQueue.addLast(NavBackStackEntry(graph, graph.addInDefaultArgs(args)))
            }
        }
        var destination = node
        while (destination is NavGraph) {
            backQueue.addLast(NavBackStackEntry(destination, destination.addInDefaultArgs(args)))
            destination = destination.findNode(destination.startDestinationId, false)
                ?: throw IllegalArgumentException("navigation destination ${resourceName(destination.startDestinationId)} is not a direct child of this NavGraph")
        }
        val entry = NavBackStackEntry(destination, destination.addInDefaultArgs(args))
        backQueue.addLast(entry)
        // The navigator gets no NavOptions here, where the library passes them to its navigators
        // for the screen's animations.
        navigator?.navigate(entry)
    }

    private fun popBackStackInternal(destinationId: Int, inclusive: Boolean): Boolean {
        val index = backQueue.indexOfLast { it.destination.id == destinationId }
        if (index < 0) return false
        val keep = if (inclusive) index else index + 1
        val popped = mutableListOf<NavBackStackEntry>()
        while (backQueue.size > keep) popped.add(backQueue.removeLast())
        // Graphs left with nothing of theirs above them go too.
        while (backQueue.isNotEmpty() && backQueue.last().destination is NavGraph) popped.add(backQueue.removeLast())
        if (popped.isEmpty()) return false
        navigator?.pop(popped.filter { it.destination !is NavGraph })
        return true
    }

    private fun dispatchChanged() {
        onBackStackChanged?.invoke()
        val entry = currentBackStackEntry ?: return
        listeners.toList().forEach { it.onDestinationChanged(this, entry.destination, entry.arguments) }
    }

    private fun resourceName(id: Int): String = try {
        context.resources.getResourceName(id)
    } catch (e: Exception) {
        id.toString()
    }
}
