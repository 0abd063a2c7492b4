package com.dropbox.common.android.analytics_impl.debug

import androidx.room.RoomDatabase

/**
 * The debug log store; its one DAO reads and writes the logged events.
 */
abstract class PluginDatabase : RoomDatabase() {
  abstract fun logDao(): MasterAccountStore
}
