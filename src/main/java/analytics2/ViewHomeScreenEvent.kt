package analytics2

import analytics.events.EventBase
import le.H_2

/**
 * Logged as hs_overview.view_home_screen with no values of its own.
 */
class ViewHomeScreenEvent : EventBase(
    "hs_overview.view_home_screen",
    H_2.a,
    false
)
