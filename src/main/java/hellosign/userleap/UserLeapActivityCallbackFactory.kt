/*
 * Gives each activity its own survey callback, while all of those callbacks share the one injected
 * manager.
 */
package hellosign.userleap

import app.activity.ActivityCallbackFactory
import app.activity.ActivityCallbacks
import app.timer.PeriodicTaskScheduler
import com.dropbox.common.activity.BaseActivity

class UserLeapActivityCallbackFactory(
    private val userLeapManager: PeriodicTaskScheduler,
) : ActivityCallbackFactory {
    override fun createCallbacks(activity: BaseActivity): ActivityCallbacks =
        UserLeapSurveyActivityCallback(activity, userLeapManager)
}
