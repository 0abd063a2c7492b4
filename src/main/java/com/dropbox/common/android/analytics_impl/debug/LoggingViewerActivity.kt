/*
 * Shows the debug event list: it sets the viewer layout and, on a first launch only, adds an
 * EventListsFragment into its container.
 */
package com.dropbox.common.android.analytics_impl.debug

import com.dropbox.app.hellosign.R.layout as Layouts
import analytics.factory.ResourceIds
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class LoggingViewerActivity : AppCompatActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(Layouts.activity_logging_viewer)

    // After a recreation the fragment manager restores the fragment itself, so adding here again
    // would stack a second copy.
    if (savedInstanceState == null) {
      val transaction = supportFragmentManager.beginTransaction()
      transaction.add(
              ResourceIds.event_list_frag,
        EventListsFragment(), null
      )
      transaction.commit()
    }
  }
}
