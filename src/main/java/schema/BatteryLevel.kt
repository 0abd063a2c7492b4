package schema

/*
 * Possible values of the device's battery level
 */
enum class BatteryLevel {
    /**
     * DeviceFields stores these names as text, so renaming a constant changes the recorded values.
     */
    UNKNOWN,
    LOW,
    MEDIUM,
    HIGH
}
