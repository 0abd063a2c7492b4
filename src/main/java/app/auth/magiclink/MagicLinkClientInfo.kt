package app.auth.magiclink

/**
 * Contains information about the client that sends a magic link request.
 *
 * @property appVersion the version the app is on.
 * @property deviceId the identifier of the device.
 * @property phoneModel gives an idea of the machine that you are running on.
 * @property androidVersion is the version of the android OS you're running on.
 * @property carrier returns the device's telephony network operator.
 * @property locale gives the user's set language and country.
 * @property isRooted whether the device is rooted.
 * @property isKeyguardEnabled whether the keyguard is enabled.
 */
data class MagicLinkClientInfo(
    val appVersion: String,
    val deviceId: String,
    val phoneModel: String,
    val androidVersion: String,
    val carrier: String,
    val locale: String,
    val isRooted: Boolean,
    val isKeyguardEnabled: Boolean
)
