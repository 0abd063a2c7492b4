/*
 * Replaces the given activity with AuthActivity: it starts the auth screen and then finishes the
 * caller, so pressing back does not return to it.
 */
package app.auth5

import app.scope.AppScope
import app.ui.auth.ActivityLauncher
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.dropbox.hellosign.auth.impl.view.AuthActivity
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
class AuthActivityLauncher : ActivityLauncher {
    override fun launch(activity: FragmentActivity) {
        val i = Intent(activity, AuthActivity::class.java)
        activity.startActivity(i)
        activity.finish()
    }
}
