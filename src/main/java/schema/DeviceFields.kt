/*
 * Builds the device fields of an event for the pap_schema.device_fields path. Each setter turns
 * its argument into a string and stores it with putValue under a fixed key. The setters are
 * independent of each other and can be called in any order.
 */
package schema

import analytics.events.EventBase

class DeviceFields : EventBase(
    /*path = */"pap_schema.device_fields",
    /*allowed = */listOf("active"),
    /*ignore_unknown = */true
) {
    fun setDeviceBatteryLevel(deviceBatteryLevel: BatteryLevel) {
        val key: String? = "device_battery_level"
        val value: Any? = deviceBatteryLevel
        // The enum is stored by its constant name, so LOW is stored as "LOW" and UNKNOWN as
        // "UNKNOWN".
        putValue(key, value.toString())
    }
    fun setDeviceConnType(deviceConnType: ConnectionType) {
        val key: String? = "device_conn_type"
        val value: Any? = deviceConnType
        // Stored as the constant name, e.g. WIFI becomes "WIFI".
        putValue(key, value.toString())
    }
    fun setDeviceModel(deviceModel: String) {
        val key: String? = "device_model"
        val value: Any? = deviceModel
        putValue(key, value.toString())
    }
    fun setDeviceCharging(deviceCharging: Boolean) {
        val key: String? = "is_device_charging"
        val value: Any? = deviceCharging
        // A Boolean becomes "true" or "false".
        putValue(key, value.toString())
    }
    fun setLocale(locale: String) {
        val key: String? = "locale"
        val value: Any? = locale
        putValue(key, value.toString())
    }
    fun setUptimeSec(uptimeSec: Long) {
        val key: String? = "uptime_sec"
        val value: Any? = uptimeSec
        // The number is stored as decimal text, e.g. 3600 becomes "3600".
        putValue(key, value.toString())
    }
}
