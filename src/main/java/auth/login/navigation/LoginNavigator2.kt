/*
 * Declares the operations AuthScreenRouter calls and FragmentLoginNavigator carries out. Every
 * call takes the activity, so an implementation needs no reference to it between calls.
 * tryStartActivity returns false when no activity could be started, so the caller can respond to
 * the failure.
 */
package auth.login.navigation

import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ui.clicks.DebounceGate
import com.dropbox.common.webview.basic.BasicWebViewFragment

/**
 * Shows login screens, dialogs and external activities.
 *
 * [FragmentActivity] is provided as a parameter for getting the fragment manager.
 */
interface LoginNavigator2 {

    fun finishWithUser(activity: FragmentActivity, userId: String, accountAdded: Boolean)
    fun <DialogFrag : DialogFragment> showDialogFragment(
        fragment: DialogFrag,
        tag: String,
        activity: FragmentActivity,
    )

    /**
     * Only fragments that are also DebounceGate can be shown this way, and the type bound checks
     * this at compile time.
     */
    fun <Frag> showFragment(fragment: Frag, tag: String, activity: FragmentActivity)
        where Frag : Fragment, Frag : DebounceGate
    fun showWebViewFragment(fragment: BasicWebViewFragment, tag: String, activity: FragmentActivity)
    fun tryStartActivity(activity: FragmentActivity, intent: Intent): Boolean
    fun showToast(message: String, activity: FragmentActivity)
    fun popBackStack(activity: FragmentActivity)
}
