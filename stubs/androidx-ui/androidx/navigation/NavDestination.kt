/*
 * Stand-in for AndroidX Navigation's destinations: NavDestination (a fragment or dialog screen with
 * its actions and arguments), NavGraph (a destination holding others, with a start destination),
 * NavAction, NavArgument, NavOptions and NavBackStackEntry.
 */
package androidx.navigation

import android.os.Bundle
import java.util.UUID

open class NavDestination(val navigatorName: String) {
    var id: Int = 0
    var label: CharSequence? = null
    var parent: NavGraph? = null
        internal set

    /** The class the destination shows (android:name): a Fragment or DialogFragment. */
    var className: String? = null
    private val actionsById = LinkedHashMap<Int, NavAction>()
    private val argumentsByName = LinkedHashMap<String, NavArgument>()

    val arguments: Map<String, NavArgument> get() = argumentsByName

    fun putAction(actionId: Int, action: NavAction) {
        actionsById[actionId] = action
    }

    /** The action with [id] on this destination, else on the graphs that hold it. */
    fun getAction(id: Int): NavAction? = actionsById[id] ?: parent?.getAction(id)

    fun addArgument(argumentName: String, argument: NavArgument) {
        argumentsByName[argumentName] = argument
    }

    /** The arguments' default values, overridden by [args]. */
    fun addInDefaultArgs(args: Bundle?): Bundle? {
        if (args == null && argumentsByName.values.none { it.isDefaultValuePresent }) return null
        val result = Bundle()
        for ((name, argument) in argumentsByName) {
            if (argument.isDefaultValuePresent) NavArgument.put(result, name, argument.defaultValue)
        }
        if (args != null) result.putAll(args)
        return result
    }

    override fun toString(): String =
        "${javaClass.simpleName}(0x${Integer.toHexString(id)})" + (className?.let { " class=$it" } ?: "") +
            (label?.let { " label=$it" } ?: "")
}

open class NavGraph : NavDestination("navigation"), Iterable<NavDestination> {
    private val nodes = LinkedHashMap<Int, NavDestination>()
    var startDestinationId: Int = 0
        private set

    /**
     * Any id is taken here; the library throws when the start destination has the graph's own id.
     */
    fun setStartDestination(startDestId: Int) {
        startDestinationId = startDestId
    }

    /**
     * Nothing is checked here; the library throws when the node has no id, has the graph's id or
     * already has a parent.
     */
    fun addDestination(node: NavDestination) {
        node.parent = this
        nodes[node.id] = node
    }

    /** The destination with [resId] here or in a nested graph; else, searched from the parent. */
    fun findNode(resId: Int): NavDestination? = findNode(resId, true)

    internal fun findNode(resId: Int, searchParents: Boolean): NavDestination? {
        if (resId == id) return this
        nodes[resId]?.let { return it }
        for (node in nodes.values) {
            if (node is NavGraph) node.findNode(resId, false)?.let { return it }
        }
        return if (searchParents) parent?.findNode(resId, true) else null
    }

    override fun iterator(): Iterator<NavDestination> = nodes.values.iterator()

    /** The leaf destination the graph opens on, following nested graphs' starts. */
    fun findStartDestination(): NavDestination {
        var node: NavDestination = this
        while (node is NavGraph) {
            node = node.nodes[node.startDestinationId]
                ?: throw IllegalArgumentException("navigation destination 0x${Integer.toHexString(node.startDestinationId)} is not a direct child of this NavGraph")
        }
        return node
    }
}

class NavAction @JvmOverloads constructor(
    val destinationId: Int,
    var navOptions: NavOptions? = null,
    var defaultArguments: Bundle? = null,
)

class NavArgument(
    val argType: String?,
    val isNullable: Boolean,
    val isDefaultValuePresent: Boolean,
    val defaultValue: Any?,
) {
    companion object {
        internal fun put(bundle: Bundle, name: String, value: Any?) {
            when (value) {
                null -> bundle.putString(name, null)
                is Int -> bundle.putInt(name, value)
                is Long -> bundle.putLong(name, value)
                is Float -> bundle.putFloat(name, value)
                is Boolean -> bundle.putBoolean(name, value)
                is String -> bundle.putString(name, value)
                is android.os.Parcelable -> bundle.putParcelable(name, value)
                is java.io.Serializable -> bundle.putSerializable(name, value)
                else -> throw IllegalArgumentException("Unsupported default value for argument $name: $value")
            }
        }
    }
}

/**
 * Carries no enter or exit animations and no save- or restore-state flags, which the library's
 * NavOptions also holds.
 */
class NavOptions internal constructor(
    private val singleTop: Boolean,
    val popUpToId: Int,
    private val popUpToInclusive: Boolean,
) {
    fun shouldLaunchSingleTop(): Boolean = singleTop

    fun isPopUpToInclusive(): Boolean = popUpToInclusive

    class Builder {
        private var singleTop = false
        private var popUpToId = -1
        private var popUpToInclusive = false

        fun setLaunchSingleTop(singleTop: Boolean): Builder = apply { this.singleTop = singleTop }

        fun setPopUpTo(destinationId: Int, inclusive: Boolean): Builder = apply {
            popUpToId = destinationId
            popUpToInclusive = inclusive
        }

        fun build(): NavOptions = NavOptions(singleTop, popUpToId, popUpToInclusive)
    }
}

/**
 * Has no lifecycle, ViewModel store or saved state, unlike the library's entry, which owns all
 * three.
 */
class NavBackStackEntry internal constructor(
    val destination: NavDestination,
    val arguments: Bundle?,
) {
    val id: String = UUID.randomUUID().toString()

    override fun toString(): String = "NavBackStackEntry($id) $destination"
}
