/*
 * Routes log calls to registered sinks at four levels. Dispatcher.addSink keeps a de-duplicated
 * list under a lock and publishes a fresh array copy, so logging threads read the volatile array
 * without locking. Debug-level calls are dropped unless the shared enabled flag is set, while
 * info, warn and error always reach every sink. Each delivery goes through dispatch, which
 * replaces a null message with an empty string and routes a sink's failure away from the caller.
 */
package app.logging

import java.util.concurrent.atomic.AtomicBoolean

object Logger2 {
    const val DEFAULT_LEVEL = 0
    const val LEVEL = DEFAULT_LEVEL
    /**
     * Guarded by its own monitor. Only Dispatcher.addSink changes it; logging reads sinkSnapshot
     * instead.
     */
    private val sinks: MutableList<LogSink> = mutableListOf()
    /**
     * Replaced as a whole on each add and never changed in place, so a thread iterating an older
     * array is unaffected by a concurrent add.
     */
    @Volatile
    private var sinkSnapshot: Array<LogSink> = emptyArray()
    /**
     * Starts false, so debug output stays off until a caller sets this flag. It does not gate
     * info, warn or error.
     */
    private val enabled = AtomicBoolean(false)

    /**
     * Returns the flag object itself, not its value, so callers switch debug logging with set()
     * and the change applies to the next debug call.
     */
    val isLoggingEnabled: AtomicBoolean
        get() {
            return enabled
        }

    /** The same switch under the name the crash wiring reads. */
    @JvmStatic
    val loggingEnabled: AtomicBoolean
        get() = isLoggingEnabled

    @JvmStatic
    fun debug(tag: String, message: String?) {
        logDebug(tag, message, null)
    }

    @JvmStatic
    fun debug(tag: String, message: String?, throwable: Throwable?) {
        logDebug(tag, message, throwable)
    }

    @JvmStatic
    fun debugFormat(tag: String, messageFormat: String, vararg optionalArgs: Any?) {
        logDebugFormat(tag, messageFormat, *optionalArgs)
    }

    @JvmStatic
    fun info(tag: String, message: String?) {
        logInfo(tag, message, null)
    }

    @JvmStatic
    fun info(tag: String, message: String?, throwable: Throwable?) {
        logInfo(tag, message, throwable)
    }

    @JvmStatic @JvmOverloads
    fun logDebug(tag: String, message: String?, throwable: Throwable? = null) {
        if (enabled.get()) {
            sinkSnapshot.forEach { dispatch(it, LogLevel.DEBUG, tag, message, throwable) }
        }
    }

    /**
     * The provider runs only while debug logging is on, so an expensive message costs nothing when
     * disabled.
     */
    @JvmStatic
    fun logDebugLazy(tag: String, messageProvider: () -> String) {
        if (enabled.get()) {
            logDebug(tag, messageProvider(), null)
        }
    }

    @JvmStatic
    fun logDebugFormat(tag: String, messageFormat: String, vararg optionalArgs: Any?) {
        if (enabled.get()) {
            // Runs only while enabled and uses the default locale. A format string that does not
            // match the arguments throws here, before any sink is called.
            val message = String.format(messageFormat, *optionalArgs)
            logDebug(tag, message, null)
        }
    }

    /**
     * Unlike the debug calls, info, warn and error ignore the enabled flag.
     */
    @JvmStatic @JvmOverloads
    fun logInfo(tag: String, message: String?, throwable: Throwable? = null) {
        sinkSnapshot.forEach { dispatch(it, LogLevel.INFO, tag, message, throwable) }
    }

    @JvmStatic @JvmOverloads
    fun logError(tag: String, message: String?, throwable: Throwable? = null) {
        sinkSnapshot.forEach { dispatch(it, LogLevel.ERROR, tag, message, throwable) }
    }

    @JvmStatic @JvmOverloads
    fun logWarn(tag: String, message: String?, throwable: Throwable? = null) {
        sinkSnapshot.forEach { dispatch(it, LogLevel.WARN, tag, message, throwable) }
    }

    private fun dispatch(
        logSink: LogSink,
        level: LogLevel,
        tag: String,
        message: String?,
        err: Throwable?
    ) {
        try {
            // A null message reaches sinks as an empty string.
            logSink.log(level, tag, message ?: "", err)
        } catch (throwable: Exception) {
            if (throwable is InvalidLogException) {
                throw InvalidLogException(throwable)
            } else {
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(
                    Thread.currentThread(),
                    throwable
                )
            }
        }
    }

    // The short forms callers use; each is the level-named call above.
    @JvmStatic @JvmOverloads
    fun d(tag: String, message: String?, throwable: Throwable? = null) = logDebug(tag, message, throwable)

    /**
     * There is no verbose level, so v logs at DEBUG and the same flag gates it.
     */
    @JvmStatic @JvmOverloads
    fun v(tag: String, message: String?, throwable: Throwable? = null) = logDebug(tag, message, throwable)

    /**
     * Also logs at DEBUG.
     */
    @JvmStatic @JvmOverloads
    fun log(tag: String, message: String?, throwable: Throwable? = null) = logDebug(tag, message, throwable)

    @JvmStatic
    fun logLazy(tag: String, messageProvider: () -> String) = logDebugLazy(tag, messageProvider)

    @JvmStatic @JvmOverloads
    fun w(tag: String, message: String?, throwable: Throwable? = null) = logWarn(tag, message, throwable)

    @JvmStatic @JvmOverloads
    fun warn(tag: String, message: String?, throwable: Throwable? = null) = logWarn(tag, message, throwable)

    @JvmStatic @JvmOverloads
    fun e(tag: String, message: String?, throwable: Throwable? = null) = logError(tag, message, throwable)

    @JvmStatic @JvmOverloads
    fun error(tag: String, message: String?, throwable: Throwable? = null) = logError(tag, message, throwable)

    @JvmStatic
    fun logThrowable(tag: String, message: String?, throwable: Throwable?) = logError(tag, message, throwable)

    @JvmStatic
    fun logException(tag: String, message: String?, throwable: Throwable?) = logError(tag, message, throwable)

    @JvmStatic
    fun addSink(sink: LogSink) = Dispatcher.addSink(sink)

    /** A crash reporter's sink receives every message like any other sink. */
    @JvmStatic
    fun addCrashLogger(sink: LogSink) = Dispatcher.addSink(sink)

    /**
     * Holds the only code that changes the sink list, plus static forwarders to the Logger2 level
     * calls.
     */
    object Dispatcher {
        @JvmStatic
        fun addSink(sink: LogSink) {
            synchronized(sinks) {
                // A sink equal to one already present is ignored, so adding it twice never
                // delivers a message to it twice.
                if (!sinks.contains(sink)) {
                    sinks.add(sink)
                    // The copy is made under the lock and then published through the volatile
                    // field.
                    sinkSnapshot = sinks.toTypedArray()
                }
                Unit
            }
        }

        @JvmStatic fun logDebug(tag: String, message: String?, throwable: Throwable?) = Logger2.logDebug(tag, message, throwable)
        @JvmStatic fun logDebugLazy(tag: String, messageProvider: () -> String) = Logger2.logDebugLazy(tag, messageProvider)
        @JvmStatic fun logDebugFormat(tag: String, messageFormat: String, vararg optionalArgs: Any?) =
            Logger2.logDebugFormat(tag, messageFormat, *optionalArgs)
        // Identical to logDebugFormat, so the debug flag gates it.
        @JvmStatic fun logFormat(tag: String, messageFormat: String, vararg optionalArgs: Any?) =
            Logger2.logDebugFormat(tag, messageFormat, *optionalArgs)
        @JvmStatic fun logInfo(tag: String, message: String?, throwable: Throwable?) = Logger2.logInfo(tag, message, throwable)
        @JvmStatic fun logWarn(tag: String, message: String?, throwable: Throwable?) = Logger2.logWarn(tag, message, throwable)
        @JvmStatic fun logError(tag: String, message: String?, throwable: Throwable?) = Logger2.logError(tag, message, throwable)
        // Same as logError; there is no separate exception level.
        @JvmStatic fun logException(tag: String, message: String?, throwable: Throwable?) = Logger2.logError(tag, message, throwable)
    }
}
