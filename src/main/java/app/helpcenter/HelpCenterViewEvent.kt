/*
 * Analytics event for a help center view. The flow and the source are each recorded as their enum
 * constant name under a fixed key.
 */
package app.helpcenter

import analytics.events.EventBase

class HelpCenterViewEvent() : EventBase("help_center.view_help_center", listOf("active"), true) {

    fun logFlow(flow: HelpCenterFlow) {
        putValue("flow", flow.name)
    }

    fun logSource(source: HelpCenterSource) {
        putValue("source", source.name)
    }
}
