/*
 * Stand-in for AndroidX Navigation UI's AppBarConfiguration: the top-level destinations (no Up
 * arrow), an optional drawer-like layout and the fallback for an Up the controller cannot handle.
 */
package androidx.navigation.ui

import androidx.customview.widget.Openable
import androidx.navigation.NavGraph

/**
 * Only the graph's start destination can be top-level here, while the library's Builder also takes
 * a menu or a set of destination ids.
 */
class AppBarConfiguration private constructor(
    val topLevelDestinations: Set<Int>,
    val openableLayout: Openable?,
    val fallbackOnNavigateUpListener: OnNavigateUpListener?,
) {
    constructor(navGraph: NavGraph) : this(setOf(navGraph.findStartDestination().id), null, null)

    fun interface OnNavigateUpListener {
        fun onNavigateUp(): Boolean
    }

    fun isTopLevelDestination(destinationId: Int): Boolean = destinationId in topLevelDestinations

    class Builder(navGraph: NavGraph) {
        private val topLevelDestinations = mutableSetOf(navGraph.findStartDestination().id)
        private var openableLayout: Openable? = null
        private var fallbackOnNavigateUpListener: OnNavigateUpListener? = null

        fun setOpenableLayout(openableLayout: Openable?): Builder = apply { this.openableLayout = openableLayout }

        fun setFallbackOnNavigateUpListener(listener: OnNavigateUpListener?): Builder =
            apply { fallbackOnNavigateUpListener = listener }

        fun build(): AppBarConfiguration =
            AppBarConfiguration(topLevelDestinations.toSet(), openableLayout, fallbackOnNavigateUpListener)
    }
}
