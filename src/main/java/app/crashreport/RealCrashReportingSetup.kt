/*
 * Initializes the crash reporter wiring with the app context, then sets UncaughtErrorHandler as
 * RxJava's global error handler; the second step runs even when the wiring returns early for HIPAA
 * users.
 */
package app.crashreport

import android.content.Context
import app.crashhandling.UncaughtErrorHandler
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
class RealCrashReportingSetup(
    private val crashReportingWiring: CrashReporterWiring,
    private val context: Context,
) : CrashReportingSetup {
    override fun start() {
        crashReportingWiring.initialize(context)
        RxJavaPlugins.setErrorHandler(UncaughtErrorHandler())
    }
}
