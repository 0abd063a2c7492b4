/*
 * Destination for log output; Logger2 calls log on every registered sink for each message.
 */
package app.logging

interface LogSink {
    fun log(level: LogLevel, tag: String, message: String?, throwable: Throwable?)
}
