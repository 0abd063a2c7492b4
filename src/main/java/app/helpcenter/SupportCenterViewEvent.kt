/*
 * Analytics event for a support center view that records only the source's enum name.
 */
package app.helpcenter

import analytics.events.EventBase

class SupportCenterViewEvent() : EventBase("help_center.view_support_center", listOf("active"), true) {
    fun logSource(source: HelpCenterSource) {
        putValue("source", source.name)
    }
}
