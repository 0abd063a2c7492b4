package app.di4

import app.talrerel.ScopedTalreRelProvider
import app.tasks.TaskListener
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.scope.AppScope

@SingleIn(clazz = AppScope::class)
class ExperimentSubscriber(private val interactor: ScopedTalreRelProvider,) : TaskListener {

    private val tracker = Ld.b_2()

    override fun onStarted(taskId: String?) {
        tracker.d()
    }

    /**
     * Refreshes user info after every finished task, whatever taskId; the subscription is handed
     * to the tracker.
     */
    override fun onFinished(taskId: String?) {
        // Errors are ignored
        interactor.getUserInfo().subscribeOn(ge.a_2.a()).subscribe({}, {}).also(tracker::c)
    }
}
