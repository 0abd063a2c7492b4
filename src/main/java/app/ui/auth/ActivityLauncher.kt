/*
 * Single-method callback that starts a flow from a given FragmentActivity.
 */
package app.ui.auth

import androidx.fragment.app.FragmentActivity

fun interface ActivityLauncher {
  fun launch(activity: FragmentActivity)
}
