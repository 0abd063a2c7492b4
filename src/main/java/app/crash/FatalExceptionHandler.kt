/*
 * Adapts ExceptionListener callbacks into CrashReporter.reportException with no message, passing
 * on the isUnhandled flag fixed at construction, which defaults to true.
 */
package app.crash

import app.errors.ExceptionListener

internal class FatalExceptionHandler(private val isUnhandled: Boolean = true) : ExceptionListener {
    override fun onException(e: Exception) {
        CrashReporter.reportException(null, e, isUnhandled)
    }
}
