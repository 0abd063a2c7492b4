package app.logging

import java.util.concurrent.atomic.AtomicBoolean

object Logger2 {
    const val DEFAULT_LEVEL = 0
    private val sinks: MutableList<LogSink> = mutableListOf()
    /**
     * Readers iterate this array without locking; addSink swaps in a new copy, so an iteration in
     * progress keeps the old array.
     */
    @Volatile
    private var sinkSnapshot: Array<LogSink> = emptyArray()
    private val loggingEnabled = AtomicBoolean(false)

    val isLoggingEnabled: AtomicBoolean
        get() {
            return loggingEnabled
        }

    fun debug(tag: String, message: String?) {
        logDebug(tag, message, null)
    }

    fun debug(tag: String, message: String?, throwable: Throwable?) {
        logDebug(tag, message, throwable)
    }

    fun debugFormat(tag: String, messageFormat: String, vararg optionalArgs: Any?) {
        logDebugFormat(tag, messageFormat, *optionalArgs)
    }

    fun info(tag: String, message: String?) {
        logInfo(tag, message, null)
    }

    fun info(tag: String, message: String?, throwable: Throwable?) {
        logInfo(tag, message, throwable)
    }

    /**
     * Debug output is dropped unless loggingEnabled is set; info, warn and error always reach the
     * sinks.
     */
    fun logDebug(tag: String, message: String?, throwable: Throwable?) {
        if (loggingEnabled.get()) {
            sinkSnapshot.forEach { dispatch(it, LogLevel.DEBUG, tag, message, throwable) }
        }
    }

    /**
     * The provider runs only when logging is enabled, so building the message costs nothing
     * otherwise.
     */
    fun logDebugLazy(tag: String, messageProvider: () -> String) {
        if (loggingEnabled.get()) {
            logDebug(tag, messageProvider(), null)
        }
    }

    /**
     * The format is applied only when enabled; a bad format string throws to the caller.
     */
    fun logDebugFormat(tag: String, messageFormat: String, vararg optionalArgs: Any?) {
        if (loggingEnabled.get()) {
            val message = String.format(messageFormat, *optionalArgs)
            logDebug(tag, message, null)
        }
    }

    fun logInfo(tag: String, message: String?, throwable: Throwable?) {
        sinkSnapshot.forEach { dispatch(it, LogLevel.INFO, tag, message, throwable) }
    }

    fun logError(tag: String, message: String?, throwable: Throwable?) {
        sinkSnapshot.forEach { dispatch(it, LogLevel.ERROR, tag, message, throwable) }
    }

    fun logWarn(tag: String, message: String?, throwable: Throwable?) {
        sinkSnapshot.forEach { dispatch(it, LogLevel.WARN, tag, message, throwable) }
    }

    /**
     * A failing sink does not stop later sinks unless it throws InvalidLogException. A null
     * message reaches the sink as an empty string.
     */
    private fun dispatch(
        logSink: LogSink,
        level: LogLevel,
        tag: String,
        message: String?,
        err: Throwable?
    ) {
        try {
            logSink.log(level, tag, message ?: "", err)
        } catch (throwable: Exception) {
            if (throwable is InvalidLogException) {
                // Rethrown wrapped so it reaches the logging caller instead of the handler.
                throw InvalidLogException(throwable)
            } else {
                // With no handler installed, the exception is silently dropped.
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(
                    Thread.currentThread(),
                    throwable
                )
            }
        }
    }

    object Dispatcher {
        /**
         * A sink already present is ignored, so each sink receives each message once.
         */
        fun addSink(sink: LogSink) {
            synchronized(sinkSnapshot) {
                if (!sinks.contains(sink)) {
                    sinks.add(sink)
                    sinkSnapshot = sinks.toTypedArray()
                }
                Unit
            }
        }
    }
}
