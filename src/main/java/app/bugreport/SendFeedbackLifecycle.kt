/*
 * Ties shake-to-send-feedback detection to an activity's lifecycle: each onStart builds a new
 * ShakeFeedbackController from the activity's sensor service, and onResume and onPause start and
 * stop its listening. onStart must run before onResume and onPause, since the controller is a
 * lateinit field that is unset before then.
 */
package app.bugreport

import android.content.Context
import android.hardware.SensorManager
import app.activity.ActivityCallbacks
import app.feedback.FeedbackLauncher
import app.feedback.ShakeFeedbackController
import app.request.FeedbackManager
import com.dropbox.common.activity.BaseActivity
import com.dropbox.kaiken.scoping.ViewingUserSelector

class SendFeedbackLifecycle(
    private val baseActivity: BaseActivity,
    private val feedbackManager: FeedbackManager,
    private val feedbackLauncher: FeedbackLauncher
) : ActivityCallbacks {

    private lateinit var sendFeedbackHelper: ShakeFeedbackController
    /**
     * Never assigned, so the controller always receives null.
     */
    private val viewingUserSelector: ViewingUserSelector? = null

    override fun onStart() {
        val sensorManager =
                baseActivity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sendFeedbackHelper = ShakeFeedbackController(baseActivity, feedbackManager, sensorManager,
                feedbackLauncher, viewingUserSelector)
    }

    override fun onResume() {
        sendFeedbackHelper.startListening()
    }

    override fun onPause() {
        sendFeedbackHelper.stopListening()
    }
}
