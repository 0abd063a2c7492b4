package app.feedback

import android.hardware.SensorManager
import androidx.appcompat.app.AppCompatActivity
import app.parcel.LinkSpanHolder
import app.request.FeedbackData
import app.request.FeedbackManager
import com.dropbox.common.activity.BaseActivity
import com.dropbox.kaiken.scoping.ViewingUserSelector
import com.squareup.seismic.ShakeDetector
import java.util.concurrent.atomic.AtomicLong

/**
 * Controller that listens for shakes and multi-touch events.
 * On a shake, this controller captures the screen and state, and starts the feedback
 * activity so that a user can send a debug dump.
 *
 * @param activity Underlying activity.
 * @param sensorManager [SensorManager] to use to register shake listener.
 */
class ShakeFeedbackController(
    activity: BaseActivity,
    private val feedbackManager: FeedbackManager,
    private val sensorManager: SensorManager?,
    private val feedbackLauncher: FeedbackLauncher,
    private val viewingUserSelector: ViewingUserSelector?,
) {
    private val activity: AppCompatActivity = activity
    private var shakeDetector: ShakeDetector? = null
    private val timeSource: () -> Long = ElapsedRealtimeSource
    private val shakeDetectorFactory: (ShakeDetector.Listener) -> ShakeDetector = ShakeDetectorFactory
    private val multiTouchFactory: (LinkSpanHolder.Marker) -> LinkSpanHolder = MultiTouchFactory
    private val lastShakeTime: AtomicLong = AtomicLong()
    private val multiTouchListener: MultiTouchListener = MultiTouchListener()

    /**
     * Called when a shake threshold is exceeded; captures a screenshot and a state dump
     * and launches the feedback flow.
     */
    private fun handleShake() {
        // Times are elapsed-realtime milliseconds. Only startListening sets lastShakeTime, so
        // after the first second past a start, every shake launches feedback.
        if (timeSource() - lastShakeTime.get() > ACCELEROMETER_DEBOUNCE_TIME) {
            // The capture runs before the launch, so the screenshot and dump reflect the current
            // screen rather than the feedback activity.
            feedbackManager.takeScreenshot(activity)
            feedbackManager.generateStateDump(activity)
            feedbackLauncher.launch(
                activity,
                FeedbackData(hasScreenshot = true, hasStateDump = true),
                selector = viewingUserSelector,
            )
        }
    }

    /**
     * Stops listening to shake events.
     */
    fun stopListening() {
        shakeDetector?.stop()
    }

    /**
     * Starts listening to shake and multitouch change events.
     */
    fun startListening() {
        // Resetting on every start ignores shakes in the first second after resuming.
        lastShakeTime.set(timeSource())
        // The detector is built once and reused across stop and start cycles.
        if (shakeDetector == null) {
            shakeDetector =
                shakeDetectorFactory.invoke(
                    ShakeDetector.Listener {
                        handleShake()
                    },
                )
        }
        shakeDetector?.start(sensorManager)
        multiTouchFactory.invoke(multiTouchListener)
    }

    companion object {
        /** Shakes within this many milliseconds of [startListening] are ignored. */
        private const val ACCELEROMETER_DEBOUNCE_TIME = 1000L
    }
}
