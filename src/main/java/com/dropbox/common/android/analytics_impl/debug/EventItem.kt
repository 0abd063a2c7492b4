package com.dropbox.common.android.analytics_impl.debug

/** A logged event as the list shows it, collapsed or expanded. */
data class EventItem(val log: EventLog, val isExpanded: Boolean)
