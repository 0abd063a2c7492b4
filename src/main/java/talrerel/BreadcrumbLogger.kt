/*
 * Forwards app log calls to Bugsnag as breadcrumbs. It drops anything below INFO, passes flagged
 * messages and every stack trace through Redactor.redact, and maps the level to a breadcrumb type.
 */
package talrerel

import app.logging.LogLevel
import app.logging.LogSink

import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag

import java.io.PrintWriter
import java.io.StringWriter

import redaction.Redactor

object BreadcrumbLogger : LogSink {
    override fun log(priority: LogLevel, tag: String, message: String?, throwable: Throwable?) {
        // The check compares legacyLogLevel values, so any level whose value is lower than INFO's
        // never becomes a breadcrumb.
        if (priority.legacyLogLevel < LogLevel.INFO.legacyLogLevel) return
        // A null message is checked as an empty string, but if it is not flagged it still prints
        // as "null" in the template.
        val tagAndMessage = if (!Redactor.isSensitive(message.orEmpty())) "${priority.shortName}/$tag: $message"
        else "${priority.shortName}/$tag: ${Redactor.redact(message.orEmpty())}"
        val metaData = if (throwable == null) mapOf<String, String>()
        else {
            val sw = StringWriter()
            // The whole trace text, causes included, is captured and then redacted before it is
            // stored under "stack_trace".
            throwable.printStackTrace(PrintWriter(sw))
            mapOf("stack_trace" to Redactor.redact(sw.toString()))
        }
        Bugsnag.getClient().leaveBreadcrumb(
            tagAndMessage,
            metaData,
            when (priority) {
                LogLevel.DEBUG, LogLevel.INFO, LogLevel.WARN -> BreadcrumbType.LOG
                LogLevel.ERROR -> BreadcrumbType.ERROR
            },
        )
    }
}
