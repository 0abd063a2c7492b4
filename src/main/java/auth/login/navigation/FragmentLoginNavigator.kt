/*
 * Carries out LoginNavigator2 on the activity's supportFragmentManager. Full screens replace the
 * content of ViewIds.fragment_container and are put on the back stack, while web views are added
 * on top of the current screen. External intents report whether an activity was found, and
 * finishing sends the user result through ResultSender before the activity closes.
 */
package auth.login.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.resources4.ViewIds
import app.scope.AppScope
import app.ui.clicks.DebounceGate
import com.dropbox.common.webview.basic.BasicWebViewFragment
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import login.result.ResultSender

@SingleIn(AppScope::class)
class FragmentLoginNavigator(
    private val resultManager: ResultSender
) : LoginNavigator2 {

    /**
     * DialogFragment.show commits its own transaction with the given tag, without a named
     * back-stack entry.
     */
    override fun <DialogFrag : DialogFragment> showDialogFragment(
        fragment: DialogFrag,
        tag: String,
        activity: FragmentActivity
    ) = fragment.show(
        activity.supportFragmentManager,
        tag
    )

    override fun <Frag> showFragment(
        fragment: Frag,
        tag: String,
        activity: FragmentActivity
    ) where Frag : Fragment, Frag : DebounceGate {
        // replace removes whatever is in the container. The back-stack entry name is
        // "BACK_STACK_ENTRY_NAME_" plus the tag, so tag "X" gives "BACK_STACK_ENTRY_NAME_X", and
        // Back restores the previous screen. commit runs later on the main thread and throws if
        // the activity state has already been saved.
        activity.supportFragmentManager.beginTransaction()
            .replace(ViewIds.fragment_container, fragment, tag)
            .addToBackStack("BACK_STACK_ENTRY_NAME_$tag")
            .commit()
    }

    override fun showWebViewFragment(
        fragment: BasicWebViewFragment,
        tag: String,
        activity: FragmentActivity
    ) {
        // add keeps the screen underneath in place, so popping the web view shows that screen
        // again unchanged.
        activity.supportFragmentManager.beginTransaction()
            .add(ViewIds.fragment_container, fragment, tag)
            .addToBackStack("BACK_STACK_ENTRY_NAME_$tag")
            .commit()
    }

    override fun finishWithUser(activity: FragmentActivity, userId: String, accountAdded: Boolean) {
        // The result is sent before finish, so it is in place when the calling activity gets
        // control back.
        resultManager.sendUserResult(activity, userId, accountAdded)
        activity.finish()
    }

    override fun tryStartActivity(activity: FragmentActivity, intent: Intent): Boolean {
        // Returns true only when startActivity does not throw ActivityNotFoundException. Any other
        // exception propagates to the caller.
        return try {
            activity.startActivity(intent)
            true
        } catch (ex: ActivityNotFoundException) {
            false
        }
    }

    override fun showToast(message: String, activity: FragmentActivity) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun popBackStack(activity: FragmentActivity) {
        // The pop is asynchronous and removes the most recent entry added by showFragment or
        // showWebViewFragment.
        activity.supportFragmentManager.popBackStack()
    }
}
