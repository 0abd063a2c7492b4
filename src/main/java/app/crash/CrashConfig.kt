package app.crash

import app.logging.LogSink

/**
 * Settings a crash service starts with; a config may add a log sink that sees every log line.
 */
interface CrashConfig {
    val crashLogger: LogSink?
        get() = null
}
