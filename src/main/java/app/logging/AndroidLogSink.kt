/*
 * LogSink that writes each message to Logcat through android.util.Log and picks the call by level.
 */
package app.logging

import android.util.Log

object AndroidLogSink : LogSink {

    override fun log(level: LogLevel, tag: String, message: String?, throwable: Throwable?) {
        // Tag, message and throwable go to Log unchanged. Logger2.dispatch always passes a
        // non-null message.
        when (level) {
            LogLevel.DEBUG -> Log.d(tag, message, throwable)
            LogLevel.INFO -> Log.i(tag, message, throwable)
            LogLevel.WARN -> Log.w(tag, message, throwable)
            LogLevel.ERROR -> Log.e(tag, message, throwable)
        }
    }
}
