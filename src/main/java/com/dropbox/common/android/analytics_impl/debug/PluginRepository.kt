package com.dropbox.common.android.analytics_impl.debug

/**
 * The logged events, newest first, that EventListsViewModel lists and searches.
 */
interface PluginRepository {
  fun getAll(): List<EventLog>

  fun searchEventName(query: String): List<EventLog>

  fun searchExtraKey(query: String): List<EventLog>

  fun searchExtraValue(query: String): List<EventLog>

  fun searchAllText(query: String): List<EventLog>
}
