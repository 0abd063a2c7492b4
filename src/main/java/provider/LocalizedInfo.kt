/*
 * Builds a DeviceInfo from the environment config's values plus the caller's locale.
 */
package provider

import app.envconfig.EnvConfigAccessors
import app.auth7.DeviceInfo
import java.util.Locale

fun EnvConfigAccessors.toLocalizedInfo(locale: Locale): DeviceInfo {
    val builder = DeviceInfo.builder()
    builder.setUserAgent(getUserAgent())
    builder.setAppSecret(getAppSecret())
    // Uses the given locale's toString form, e.g. "en_US"; the language on the next line comes
    // from the config instead.
    builder.setLocale(locale.toString())
    builder.setLanguage(getLocale())
    builder.setAppKey(getAppKey())
    builder.setEndpointHostName(getContentHost())
    return builder.build()
}
