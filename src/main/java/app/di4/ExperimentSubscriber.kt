package app.di4

import app.talrerel.ScopedTalreRelProvider
import app.tasks.TaskListener
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.scope.AppScope

@SingleIn(clazz = AppScope::class)
class ExperimentSubscriber(private val interactor: ScopedTalreRelProvider,) : TaskListener {

    private val tracker = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun onStarted(taskId: String?) {
        tracker.clear()
    }

    /**
     * Refreshes the user's gates when the user's component starts; the subscription is handed to
     * the tracker, which the component's end clears.
     */
    override fun onFinished(taskId: String?) {
        // Errors are ignored
        interactor.getUserInfo().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe({}, {}).also(tracker::add)
    }
}
