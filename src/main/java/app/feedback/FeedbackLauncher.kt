package app.feedback

import androidx.fragment.app.FragmentActivity
import app.request.FeedbackData
import com.dropbox.kaiken.scoping.ViewingUserSelector

/** Interface for launching the feedback activity. */
interface FeedbackLauncher {
    /** Launches a feedback activity. */
    fun launch(
        activity: FragmentActivity,
        data: FeedbackData,
        userName: String? = null,
        userEmail: String? = null,
        selector: ViewingUserSelector? = null,
    )
}
