/*
 * Bridges the app's crash service to Bugsnag. start must run first: it sets the redaction pattern,
 * configures and starts Bugsnag, stores the metadata processor and wraps the default
 * uncaught-exception handler. onReady then pushes gates and metadata from that processor. The
 * other methods forward events, users, exceptions and repository updates.
 */
package talrerel

import android.content.Context

import app.crash.CrashService
import app.crash.EventType

import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration
import com.bugsnag.android.EndpointConfiguration
import com.bugsnag.android.ErrorTypes

import redaction.Redactor

class TalreRelPlugin : CrashService<TalreRelConfig> {

    /**
     * Set only in start, so calling onReady or onRepositoryUpdated before start throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var talreRelMetadataProcessor: TalreRelMetadataProcessor

    override fun name() {
    }

    override fun start(context: Context, config: TalreRelConfig) {
        // Set first, so every later Redactor call, including those in the logger and the exception
        // handler, uses config.sink.
        Redactor.setRedactionPattern(config.sink)

        val bugsnagConfiguration = Configuration(config.apiKey).also { c ->
            c.setAppVersion(config.versionName)
            c.setBuildUuid(config.buildUuid)

            c.setEnabledErrorTypes(
                ErrorTypes(
                    true,
                    config.enabled,
                    true,
                    true,
                ),
            )
            c.addOnError(MasterAccountStore(this))

            // The same URL serves as both the notify endpoint and the sessions endpoint.
            config.endpoint?.let { c.setEndpoints(EndpointConfiguration(it, it)) }

            config.errorFilter.let {
            }

            // A set, so a package name that appears twice collapses into one entry.
            c.setProjectPackages(setOf(context.applicationContext.packageName, *config.projectPackages))
            c.addFeatureFlag("changeSet", config.changeSet)
        }

        Bugsnag.start(context.applicationContext, bugsnagConfiguration)

        // Metadata entries become feature flags on the same Configuration, which is then passed to
        // Bugsnag.start again.
        config.getMetadata().entries.forEach { (key, value) ->
            bugsnagConfiguration.addFeatureFlag(key, value)
        }

        Bugsnag.start(context.applicationContext, bugsnagConfiguration)

        config.logger.let {
        }

        talreRelMetadataProcessor = config.metadataProcessor

        // A default handler must already be installed; with none, !! throws here.
        val exceptionHandler = Thread.getDefaultUncaughtExceptionHandler()!!
        Thread.setDefaultUncaughtExceptionHandler(UnwrappingExceptionHandler(exceptionHandler))
    }

    override fun onReady() {
        Bugsnag.markLaunchCompleted()
        // In each pair, the first value is the flag name and the second is its variant.
        talreRelMetadataProcessor.getActiveGates().forEach {
            Bugsnag.getClient().addFeatureFlag(it.first, it.second)
        }

        // Clearing first drops components from earlier calls, so repeated onReady calls leave only
        // the current set.
        Bugsnag.getClient().clearMetadata("talreRel")
        talreRelMetadataProcessor.buildMetadata().forEach {
            // Every component is stored under the "talreRel" section, keyed by its name.
            Bugsnag.getClient().addMetadata("talreRel", it.first, it.second)
        }
    }

    /**
     * toMap keeps only the last value for a repeated gate name.
     */
    override fun setFeatureGates(fgString: String, featureGates: List<Pair<String, Any>>) {
        // A logged message is kept as a breadcrumb carrying the given gates.
        Bugsnag.getClient().leaveBreadcrumb(fgString, featureGates.toMap(), BreadcrumbType.LOG)
    }

    override fun setUser(userId: String?, attributes: List<Pair<String, Any>>) {
        // Only the id reaches Bugsnag; email and name are passed as null.
        Bugsnag.getClient().setUser(userId, null, null)
    }

    override fun reportException(message: String?, throwable: Throwable) {
        // The throwable goes through Redactor.sanitize before notify, and the message travels in a
        // MasterAccountRecord passed alongside it.
        val sanitized = Redactor.sanitize(throwable)
        val exceptionMetadata = MasterAccountRecord(message)
        Bugsnag.getClient().notify(sanitized, exceptionMetadata)
    }

    override fun onRepositoryUpdated(repositoryName: String, context: Map<String, String>) {
        // Which names are kept depends on the processor; DefaultTalreRelMetadataProcessor drops
        // names that are neither "NoAuthTalreRel" nor start with "AuthTalreRel".
        talreRelMetadataProcessor.addRepositoryConfig(repositoryName, context)
    }

    override fun reportEvent(type: EventType, name: String) {
        val metadata = emptyMap<String, String>()
        Bugsnag.getClient().leaveBreadcrumb(
            name,
            metadata,
            when (type) {
                EventType.NAVIGATION -> BreadcrumbType.NAVIGATION
                EventType.STATE -> BreadcrumbType.STATE
            },
        )
    }

    /**
     * This class wraps a [Thread.UncaughtExceptionHandler] and ensures that any [Throwable] being
     * processed is redacted before being sent on, or only sanitised versions of [Throwable] will
     * reach the delegate.
     */
    private class UnwrappingExceptionHandler(private val delegate: Thread.UncaughtExceptionHandler) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(t: Thread, e: Throwable) {
            delegate.uncaughtException(t, Redactor.sanitize(e))
        }
    }
}
