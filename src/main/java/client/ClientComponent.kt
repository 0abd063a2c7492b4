package client

import analytics.events.SinkHolder
import app.activity.ActivityCallbackFactory
import app.session.AppComponent
import app.tasks.PriorityTask

/**
 * The application-wide component that `BaseSkeletonApplication.createComponent` builds: the app
 * component that screens find through `app.session`, plus what the application itself hands out.
 */
interface ClientComponent : AppComponent {
    /** Every activity gets one callback set from each of these (see BaseActivity). */
    val callbackFactories: Set<ActivityCallbackFactory>

    /** The tasks `startup.Registrar` runs once when the app starts. */
    val startupTasks: Set<PriorityTask>

    /** Where analytics events go (the application hands it out as its hub). */
    val hub: SinkHolder
}
