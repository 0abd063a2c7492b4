package app.devicepolicy

import android.content.Context

/**
 * Evaluates the system feature functions once when constructed.
 */
class DeviceFeatureProbe(context: Context) {
    /**
     * Both results are discarded; only the calls themselves run here.
     */
    init {
        SystemFeatures.memoryClassFunction(context)
        SystemFeatures.arcDeviceFunction(context)
    }
}
