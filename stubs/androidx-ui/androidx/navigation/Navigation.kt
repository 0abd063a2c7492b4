/*
 * Stand-in for AndroidX Navigation's Navigation: finds the NavController set on a view or on one of
 * its parents (a NavHostFragment sets it on its views).
 */
package androidx.navigation

import android.app.Activity
import android.view.View
import java.util.WeakHashMap

object Navigation {
    /**
     * Held in a weak map, not as a view tag as in the library, so a view's tags never show it.
     */
    private val controllers = WeakHashMap<View, NavController>()

    @JvmStatic
    fun findNavController(activity: Activity, viewId: Int): NavController {
        val view = activity.findViewById<View>(viewId)
            ?: throw IllegalArgumentException("ID does not reference a View inside this Activity")
        return findViewNavController(view)
            ?: throw IllegalStateException("Activity $activity does not have a NavController set on $viewId")
    }

    @JvmStatic
    fun findNavController(view: View): NavController =
        findViewNavController(view) ?: throw IllegalStateException("View $view does not have a NavController set")

    @JvmStatic
    fun setViewNavController(view: View, controller: NavController?) {
        if (controller == null) controllers.remove(view) else controllers[view] = controller
    }

    internal fun findViewNavController(view: View): NavController? {
        var current: View? = view
        while (current != null) {
            controllers[current]?.let { return it }
            current = current.parent as? View
        }
        return null
    }
}
