package com.dropbox.common.android.analytics_impl.debug

/**
 * One row of the FTS4 `Log` table: a logged event's name, when it was logged and its JSON extras.
 */
data class EventLog(val eventName: String?, val timestampMs: Long, val extras: String)
