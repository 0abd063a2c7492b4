/*
 * Called with the host activity and a logged-in user when a flow is accepted or dismissed.
 */
package app.ui.auth

import androidx.fragment.app.FragmentActivity
import app.model.UserState

interface ActivityResultCallbacks {
  fun onAccepted(activity: FragmentActivity, newUser: UserState.LoggedInUser)

  fun onDismissed(activity: FragmentActivity, user: UserState.LoggedInUser)
}
