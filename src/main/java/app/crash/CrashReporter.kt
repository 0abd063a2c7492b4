/*
 * Holds one process-wide crash service and forwards exceptions, events and feature-gate updates to
 * it. install must run first: it stores the context and the service, starts the service with the
 * gating config, and registers the config's crash logger with Logger if one is set. Until then
 * service is null, and every report, event or gate update is dropped by the null-checked calls. As
 * a TalreRelListener it logs each gate update as a STATE event, passes it on as a name-to-variant
 * map, then signals onReady.
 */
package app.crash

import android.annotation.SuppressLint
import android.content.Context
import app.features.gating.TalreRelData
import app.features.gating.TalreRelListener
import app.logging.Logger
import talrerel.TalreRelConfig

/**
 * Suppresses the lint warning about keeping a Context in a static field of this object.
 */
@SuppressLint("StaticFieldLeak")
object CrashReporter : TalreRelListener, reporting.ErrorReporter {

    private const val CRASH_REPORTER = "CrashReporter"
    private const val PREFERENCE_FILE_KEY = "com.dropbox.common.android.crash_reporting.PREFERENCE_FILE_KEY"
    private const val HANDLED_EXCEPTION_FAIL_FAST_ON_DEBUG = "HANDLED_EXCEPTION_FAIL_FAST_ON_DEBUG"

    private var appContext: Context? = null

    /**
     * Null until install runs; each forwarding call below checks it for null, so calls made
     * earlier do nothing.
     */
    private var service: CrashService<*>? = null

    /**
     * Tells the bugsnag integration to report an exception
     */
    @JvmStatic
    fun reportException(message: String? = null, throwable: Throwable, isUnhandled: Boolean = true) {
        // The fail-fast preference is read but not acted on
        appContext
            ?.getSharedPreferences(
                PREFERENCE_FILE_KEY,
                Context.MODE_PRIVATE
            )?.getBoolean(HANDLED_EXCEPTION_FAIL_FAST_ON_DEBUG, false)

        service?.reportException(message, throwable)
    }

    /**
     * ErrorReporter entry point, which passes no message and isUnhandled = false.
     */
    override fun report(throwable: Throwable) = reportException(throwable = throwable, isUnhandled = false)

    @JvmStatic
    fun logMessage(message: String) {
        val featureGates = emptyList<Pair<String, Any>>()
        service?.setFeatureGates(message, featureGates)
    }

    /**
     * Starts the given crash service and routes all further reports to it.
     */
    @JvmStatic
    fun install(
        appContext: Context,
        crashService: CrashService<*>,
        config: TalreRelConfig
    ) {
        CrashReporter.appContext = appContext
        Thread.getDefaultUncaughtExceptionHandler()
        // apply runs start before the assignment completes, so service is set only after the
        // service has started and the crash logger is registered.
        CrashReporter.service = crashService.apply {
            start(appContext, config)
            config.crashLogger?.let { Logger.addCrashLogger(it) }
        }
        crashService.name()
        Logger.log(CRASH_REPORTER, "Started crash service Bugsnag", null)
    }

    /**
     * Logs the event locally through Logger, then forwards it to the service if one is installed.
     */
    fun reportEvent(eventType: EventType, eventName: String) {
        Logger.logLazy(CRASH_REPORTER) { "reportEvent $eventType $eventName" }
        service?.reportEvent(eventType, eventName)
    }

    override fun onFeatureGatesReceived(repositoryName: String, fgData: List<TalreRelData>) {
        reportEvent(EventType.STATE, "Updated featureGates in $repositoryName")
        // A missing variant becomes an empty string, e.g. featureName "a" with a null variant
        // gives "a" to "". If two entries share a feature name, toMap keeps the last one.
        val featureGates = fgData.map { Pair(it.featureName, it.variantName.orEmpty()) }
        service?.onRepositoryUpdated(repositoryName, featureGates.toMap())
        // Runs after every repository update, so the service may receive onReady many times.
        service?.onReady()
    }
}
