package com.dropbox.common.android.analytics_impl.debug

/**
 * create requires the activity's component to implement this, then calls cancel.
 */
interface Cancellable {
  fun cancel()
}
