/*
 * Picks one of three feedback screens and starts it from the given activity. With the v2 gate on,
 * the v2 screen is used whether or not a selector is given. Otherwise a null selector picks the
 * no-auth v1 screen and a non-null one the auth v1 screen.
 */
package app.feedback

import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.scope.AppScope
import com.dropbox.common.android.feedback.view.v1.AuthFeedbackActivity
import com.dropbox.common.android.feedback.view.v1.NoAuthFeedbackActivity
import com.dropbox.common.android.feedback.view.v2.FeedbackActivity
import com.dropbox.kaiken.scoping.ViewingUserSelector
import com.dropbox.kaiken.scoping.ViewingUserSelectorUtils
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.request.FeedbackData

/** Gates feedback v2 launch flow behind [FeedbackV2Gate]. */
@SingleIn(AppScope::class)
class GatedFeedbackLauncher(private val feedbackV2Gate: FeedbackV2Gate) : FeedbackLauncher {
    /**
     * The gate is queried on every call here rather than cached, so each launch decides afresh.
     */
    override fun launch(
        activity: FragmentActivity,
        data: FeedbackData,
        userName: String?,
        userEmail: String?,
        selector: ViewingUserSelector?,
    ) {
        // These are declared without values and assigned inside the branches; the v2 branch never
        // assigns the three data flags because it never reads them.
        val intent: Intent
        val hasScreenshot: Boolean
        val hasStateDump: Boolean
        val isBugReport: Boolean
        // A non-null selector drives both the v1 screen choice and, under v2, whether a user id
        // extra is added.
        val hasUserPersona = selector != null
        if (feedbackV2Gate.isEnabled()) {
            intent = Intent(activity, FeedbackActivity::class.java)
            if (hasUserPersona) {
                // The v2 screen gets a fixed user id string instead of the selector itself.
                intent.putExtra("com.dropbox.skeleton.BUNDLE_SKELETON_USER_ID_KEY", "-1")
            }
            intent.putExtra("EXTRA_USER_NAME", userName)
            intent.putExtra("EXTRA_USER_EMAIL", userEmail)
        } else if (!hasUserPersona) {
            hasScreenshot = data.hasScreenshot
            hasStateDump = data.hasStateDump
            isBugReport = data.isBugReport
            // With no selector, the no-auth screen receives name and email along with the
            // screenshot, state-dump and bug-report flags.
            intent = Intent(activity, NoAuthFeedbackActivity::class.java)
            intent.putExtra("EXTRA_HAS_SCREENSHOT", hasScreenshot)
            intent.putExtra("EXTRA_USER_NAME", userName)
            intent.putExtra("EXTRA_USER_EMAIL", userEmail)
            intent.putExtra("EXTRA_HAS_STATE_DUMP", hasStateDump)
            intent.putExtra("EXTRA_IS_BUG_REPORT", isBugReport)
        } else {
            hasScreenshot = data.hasScreenshot
            hasStateDump = data.hasStateDump
            isBugReport = data.isBugReport
            // The auth screen gets the same three flags and the selector attached to the intent,
            // but no name or email.
            intent = Intent(activity, AuthFeedbackActivity::class.java)
            intent.putExtra("EXTRA_HAS_SCREENSHOT", hasScreenshot)
            intent.putExtra("EXTRA_HAS_STATE_DUMP", hasStateDump)
            intent.putExtra("EXTRA_IS_BUG_REPORT", isBugReport)
            ViewingUserSelectorUtils.putViewingUserSelector(intent, selector)
        }
        // This is the only start call for all three branches, and it passes no options bundle.
        ContextCompat.startActivity(activity, intent, null)
    }
}
