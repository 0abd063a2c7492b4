/*
 * Startup task, one per app scope, that runs at HIGH priority and does nothing but call
 * CrashReportingSetup.start().
 */
package app.crashreport

import app.scope.AppScope
import app.tasks.Priority
import app.tasks.PriorityTask
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
class CrashReportingStartupTask(
    private val crashReportingSetup: CrashReportingSetup,
) : PriorityTask {

    override val priority: Priority = Priority.HIGH

    override fun run() {
        crashReportingSetup.start()
    }
}
