/*
 * Binds survey notifications to an activity's lifecycle: while the activity is at least STARTED it
 * collects the manager's events and hands each one to the activity, and on destroy it resets the
 * manager.
 */
package hellosign.userleap

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.activity.ActivityCallbacks
import app.timer.PeriodicTaskScheduler
import kotlinx.coroutines.launch

class UserLeapSurveyActivityCallback(
    private val activity: FragmentActivity,
    private val userLeapManager: PeriodicTaskScheduler,
) : ActivityCallbacks {

    override fun onActivityCreated() {
        activity.lifecycleScope.launch {
            // Collection is cancelled on stop and restarted on start, so events sent while stopped
            // wait in the channel buffer unless another collector takes them.
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userLeapManager.events.collect {
                    it.consumeOrRetry(activity)
                }
            }
        }
    }

    override fun onDestroy() {
        // Runs on every activity destroy, so the stored launch time moves forward each time.
        userLeapManager.reset()
    }
}
