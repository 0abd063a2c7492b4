package app.crash

import android.content.Context
import talrerel.TalreRelConfig

/**
 * CrashService is a simplified abstraction of a crash reporting service,
 * providing simple reporting methods and callbacks.
 */
interface CrashService<ConversionResult : CrashConfig> {
    /**
     * Only start, setFeatureGates, reportException and name must be implemented. The other
     * callbacks default to no-ops.
     */
    fun start(context: Context, fgConfig: TalreRelConfig)
    fun onReady() { }
    fun reportEvent(eventType: EventType, eventName: String) { }
    fun setFeatureGates(fgString: String, featureGates: List<Pair<String, Any>>)
    fun onRepositoryUpdated(repositoryName: String, featureGates: Map<String, String>) { }
    fun setUser(userId: String?, attributes: List<Pair<String, Any>>) { }
    fun reportException(message: String?, exception: Throwable)
    fun name()
}
