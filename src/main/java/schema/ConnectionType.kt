package schema

/*
 * Possible values of the device's connection type
 */
enum class ConnectionType {
    /**
     * DeviceFields stores these names as text, so renaming a constant changes the recorded values.
     */
    NONE,
    WIFI,
    CELLULAR
}
