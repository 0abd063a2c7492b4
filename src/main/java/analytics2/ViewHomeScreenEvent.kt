/*
 * Event hs_overview.view_home_screen; it defines no setters, so it adds no values of its own.
 */
package analytics2

import analytics.events.EventBase

class ViewHomeScreenEvent : EventBase(
    "hs_overview.view_home_screen",
    emptyList(),
    false
)
