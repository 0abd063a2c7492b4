package app.helpcenter

import analytics.events.EventBase

class SupportCenterViewEvent() : EventBase("help_center.view_support_center", keys = listOf("active"), default = true) {
    /**
     * Reuses HelpCenterSource; the constant name becomes the source value.
     */
    fun logSource(source: HelpCenterSource) {
        putValue("source", source.name)
    }
}
