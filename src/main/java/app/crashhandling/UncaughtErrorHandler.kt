package app.crashhandling

import app.crash.CrashReporter
import io.reactivex.rxjava3.functions.Consumer

/**
 * Receives errors that no subscriber handled and reports them to the crash reporter.
 */
class UncaughtErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        CrashReporter.reportException(null, throwable)
    }
}
