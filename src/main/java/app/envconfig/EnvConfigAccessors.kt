/*
 * Getter contract over environment values; only the user agent can be set, and screen density is
 * returned as Int.
 */
package app.envconfig

interface EnvConfigAccessors {

  fun getApiHost(): String
  fun getApiDebugHost(): String
  fun getContentHost(): String
  fun isBetaBuild(): Boolean
  fun getLogScreenDensity(): Int
  fun getUserAgent(): String
  fun setUserAgent(value: String)
  fun getLocale(): String
  fun getAppKey(): String
  fun getAppSecret(): String
  fun getIsInternalBuild(): Boolean
}
