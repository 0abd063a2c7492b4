/*
 * Records hs_overview.home_screen_loaded with the surface name and the load time, whose Long
 * milliseconds are turned into a decimal string, so 250 becomes "250".
 */
package analytics2

import analytics.events.EventBase

class HomeScreenLoadedEvent : EventBase(
    "hs_overview.home_screen_loaded",
    emptyList(),
    false) {

    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }

    fun setLoadTimeMilliseconds(loadTimeMilliseconds: Long) {
        putValue("load_time_milliseconds", loadTimeMilliseconds.toString())
    }
}
