/*
 * App-scoped task that, when run, asks the DefaultTalreRelProvider from the dependency provider to
 * update the user, and forwards whatever the results callback receives to the logger.
 */
package app.session

import app.talrerel.DefaultTalreRelProvider
import app.talrerel.TalreRelLogger
import app.inject.DependencyProvider
import app.scope.AppScope
import app.tasks.PriorityTask
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(clazz = AppScope::class)
class LogInitializer(
     private val interactor: DependencyProvider<DefaultTalreRelProvider>,
     private val logListener: TalreRelLogger
) : PriorityTask {

    override fun run() {
        interactor.get().updateUser(results = { logListener.log(it) })
    }
}
