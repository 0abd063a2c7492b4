package provider

import Oe.h_2
import Oe.k_2
import app.envconfig.EnvConfigAccessors
import app.auth7.DeviceInfo
import java.util.Locale

/**
 * An empty side returns the other side unchanged, so no k_2 wrapper is built around an empty
 * value.
 */
fun plus(first: h_2, second: h_2): h_2 = when {
    first.isEmpty() -> second
    second.isEmpty() -> first
    else -> k_2(first, second)
}

fun EnvConfigAccessors.toLocalizedInfo(locale: Locale): DeviceInfo {
    val builder = DeviceInfo.builder()
    builder.setUserAgent(getUserAgent())
    builder.setAppSecret(getAppSecret())
    // Stored in toString form, like en_US; the language comes from config instead.
    builder.setLocale(locale.toString())
    builder.setLanguage(getLocale())
    builder.setAppKey(getAppKey())
    builder.setEndpointHostName(getContentHost())
    return builder.build()
}
