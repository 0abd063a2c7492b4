/*
 * Holds Amplitude client settings; the device id and proxy URL may be null.
 */
package app.analytics7

data class AmplitudeConfig(
    val apiKey: String = "none",
    val deviceId: String? = null,
    val proxyServerUrl: String? = null,
)
