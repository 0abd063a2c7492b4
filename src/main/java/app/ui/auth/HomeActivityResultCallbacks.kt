/*
 * Accept and dismiss do the same thing: start the home activity by class name for the given user,
 * then finish the current activity.
 */
package app.ui.auth

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.model.UserState
import com.dropbox.kaiken.scoping.ViewingUserSelector
import com.dropbox.kaiken.scoping.putViewingUserSelector

/**
 * After sign-in the home screen opens for the signed-in user, and the sign-in screens close.
 */
class HomeActivityResultCallbacks : ActivityResultCallbacks {
    override fun onAccepted(activity: FragmentActivity, newUser: UserState.LoggedInUser) = openHome(activity, newUser)

    override fun onDismissed(activity: FragmentActivity, user: UserState.LoggedInUser) = openHome(activity, user)

    private fun openHome(activity: FragmentActivity, user: UserState.LoggedInUser) {
        // A finishing activity starts nothing, so home is not opened from a screen already
        // closing.
        if (activity.isFinishing) return
        // The class is named by string, so a renamed home activity fails only at runtime.
        val intent = Intent()
            .setClassName(activity, HOME_ACTIVITY)
            .putViewingUserSelector(ViewingUserSelector.fromUserId(user.userId))
        activity.startActivity(intent)
        activity.finish()
    }

    private companion object {
        const val HOME_ACTIVITY = "com.dropbox.hellosign.home.impl.view.HelloSignHomeActivity"
    }
}
