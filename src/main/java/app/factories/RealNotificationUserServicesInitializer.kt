/*
 * When a user is set up, starts token registration and then event processing in the app-wide
 * coroutine scope, but only if the notifications feature is on.
 */
package app.factories

import app.scope.AppScope
import app.dialog2.SuspendTask
import app.coroutines.AppCoroutineScope
import app.events.EventChannel
import app.events.EventProcessor
import app.talrerel.DefaultTalreRelProvider
import app.tasks.TaskListener
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import features.NotificationTalreRel
import kotlinx.coroutines.launch

/**
 * Initializes the notification services for a user.
 */
@SingleIn(AppScope::class)
class RealNotificationUserServicesInitializer(
    private val appScope: AppCoroutineScope,
    private val notificationTokenInteractor: SuspendTask,
    private val notificationPublisher: EventChannel,
    private val userNotificationSubscriber: EventProcessor,
    private val talreRelInteractor: DefaultTalreRelProvider,
) : TaskListener {

    override fun initUser(taskTag: String) {
        // Runs before the feature check, so the inherited behavior happens even when notifications
        // are off.
        super.initUser(taskTag)
        if (!NotificationTalreRel.isNotificationsFeatureOn(talreRelInteractor)) {
            return
        }

        // The work is launched rather than awaited, so initUser returns at once. Inside,
        // registerUser finishes before events start being processed.
        appScope.launch {
            notificationTokenInteractor.registerUser()

            /**
             * Hands the published notification events to the subscriber.
             */
            userNotificationSubscriber.process(notificationPublisher.events)
        }
    }
}
