/*
 * Holds process-wide analytics singletons that are created lazily on first access. The logger is
 * backed by a single-thread executor, and the component is built by AnalyticsComponentHolder. Each
 * getter returns the same instance after its first call.
 */
package analytics.factory

import app.threads.NamedThreadFactory
import java.util.concurrent.Executors

object AnalyticsProvider {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still build only one
     * executor and one logger.
     */
    private val loggerLazy: Lazy<AnalyticsLogger> = lazy {
        val tf = NamedThreadFactory.builder(AnalyticsLogger::class.java).build(Executors.defaultThreadFactory())

        // A single-thread executor runs its tasks one at a time, in the order they were submitted.
        val executorService = Executors.newSingleThreadExecutor(tf)
        AnalyticsLogger(executorService)
    }

    private val componentLazy: Lazy<AnalyticsComponent> = lazy { AnalyticsComponentHolder() }

    val analyticsLogger: AnalyticsLogger
        get() = loggerLazy.value

    val analyticsComponent: AnalyticsComponent
        get() = componentLazy.value
}
