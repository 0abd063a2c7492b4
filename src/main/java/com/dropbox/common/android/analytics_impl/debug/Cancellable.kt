package com.dropbox.common.android.analytics_impl.debug

/**
 * create requires the activity's component to implement this, then asks it for the log store.
 */
interface Cancellable {
  fun pluginRepository(): PluginRepository?
}
