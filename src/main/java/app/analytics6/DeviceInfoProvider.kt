/*
 * Assembles a new DeviceFields on each get() call. It reads the timing source, the config
 * accessors, the latest battery value held by a listener and a network state monitor. The listener
 * is registered with the battery monitor in init, and the network monitor is created there too.
 * finalize releases both, so they stay active until this object is garbage-collected.
 */
package app.analytics6

import android.app.Application
import app.battery.BatteryMonitor
import app.battery.BatteryState
import app.devicepolicy.TimingSource
import app.envconfig.EnvConfigAccessors
import app.network.CallbackValueHolder
import app.network.NetworkStateMonitor
import network.NetworkStatus
import schema.BatteryLevel
import schema.DeviceFields

class DeviceInfoProvider(
        private val userInfo: EnvConfigAccessors,
        private val clock: TimingSource,
        private val advertisingIdSource: BatteryMonitor,
        private val application: Application
) : BasePropertyProvider<DeviceFields>() {

    /**
     * Filled by the battery monitor; its value can be null before any update arrives, and get()
     * checks for that.
     */
    private var advertisingIdListener = CallbackValueHolder()
    private var referrerHolder: NetworkStateMonitor

    init {
        referrerHolder = NetworkStateMonitor(NetworkStatus.getInstance(), application)
        advertisingIdSource.startListening(application, advertisingIdListener)
    }

    override fun get(): DeviceFields {
        val fields = DeviceFields()
        // Converts milliseconds to seconds, e.g. 90000 gives 90.
        fields.setUptimeSec(clock.intervalMillis / 1000)
        fields.setDeviceModel(userInfo.getAppKey())
        fields.setLocale(userInfo.getApiHost())
        val batteryData = advertisingIdListener.value
        if (batteryData != null) {
            fields.setDeviceCharging(batteryData.charging)
            // Maping from [0, 1] to BatteryLevel
            val level = batteryData.level
            fields.setDeviceBatteryLevel(
                when {
                    level == null -> BatteryLevel.UNKNOWN
                    // Example: 0.15 is LOW, 0.16 and 0.70 are MEDIUM, 0.71 is HIGH; negatives and
                    // values above 1 fall to UNKNOWN.
                    level in 0.0..0.15 -> BatteryLevel.LOW
                    level > 0.15 && level <= 0.70 -> BatteryLevel.MEDIUM
                    level > 0.70 && level <= 1 -> BatteryLevel.HIGH
                    else -> BatteryLevel.UNKNOWN
                }
            )
        }
        // Connection type is set only while online; otherwise the field stays unset.
        if (referrerHolder.isOnline) {
            fields.setDeviceConnType(referrerHolder.connectionType)
        }
        return fields
    }

    /**
     * Runs only when the garbage collector finalizes this object, undoing both registrations made
     * in init.
     */
    protected fun finalize() {
        advertisingIdSource.stopListening(application)
        referrerHolder.unregister()
    }
}
