package com.dropbox.common.android.analytics_impl.debug

/**
 * The DAO of the `Log` table (PluginDatabase_Impl lists it under this name): it writes the app's
 * logged events one by one and reads them as the viewer's repository.
 */
interface MasterAccountStore : PluginRepository {
  fun insert(log: EventLog)
}
