/*
 * Holds one backend environment: eleven host names, the app key and secret, build flags, locale,
 * user agent, and device details used for logging. Only appBuildType and isInternalBuild are
 * public. Every other value is private, and toString is its only reader here, joining all fields
 * plus a fixed system name into one comma-separated line. Screen density and available memory are
 * kept as strings, while EnvConfigAccessors declares getLogScreenDensity as Int. Several strings
 * are nullable and the rest are not, so callers must supply non-null values for those at
 * construction.
 */
package app.envconfig

/**
 * Configuration for the backend environment(s).
 */
class EnvConfig(
  private val apiHost: String,
  private val apiDebugHost: String,
  private val contentHost: String,
  private val webHost: String,
  private val notifyHost: String,
  private val photoContentHost: String,
  private val boltHost: String,
  private val thunderHost: String,
  private val beaconHost: String,
  private val cameraUploadApiHost: String,
  private val cameraUploadContentHost: String,
  private val appKey: String,
  private val appSecret: String,
  val appBuildType: String?,
  private val locale: String,
  private val userAgent: String?,
  private val logSystemManufacturer: String?,
  private val logSystemModel: String?,
  private val logSystemVersion: String?,
  private val logScreenSize: String?,
  private val logScreenDensity: String,
  private val logMemoryAvailableMb: String,
  private val logAppName: String?,
  private val logAppVersion: String?,
  private val logDeviceId: String?,
  val isInternalBuild: Boolean,
  private val betaBuild: Boolean,
) {
  /**
   * This is a fixed value, not a constructor parameter, so every instance reports android in
   * toString.
   */
  private val systemName = "android"

  /**
   * Labels keep an m prefix and can differ from property names, e.g. isInternalBuild prints as
   * mIsInternalBuild. Null fields print as "null".
   */
  override fun toString(): String =
    "EnvConfig{" +
            "mApiHost=$apiHost" +
            ",mApiDebugHost=$apiDebugHost" +
            ",mContentHost=$contentHost" +
            ",mWebHost=$webHost" +
            ",mNotifyHost=$notifyHost" +
            ",mPhotoContentHost=$photoContentHost" +
            ",mBoltHost=$boltHost" +
            ",mThunderHost=$thunderHost" +
            ",mBeaconHost=$beaconHost" +
            ",mCameraUploadApiHost=$cameraUploadApiHost" +
            ",mCameraUploadContentHost=$cameraUploadContentHost" +
            ",mAppKey=$appKey" +
            ",mAppSecret=$appSecret" +
            ",mAppBuildType=$appBuildType" +
            ",mLocale=$locale" +
            ",mUserAgent=$userAgent" +
            ",mSystemName=$systemName" +
            ",mLogSystemManufacturer=$logSystemManufacturer" +
            ",mLogSystemModel=$logSystemModel" +
            ",mLogSystemVersion=$logSystemVersion" +
            ",mLogScreenSize=$logScreenSize" +
            ",mLogScreenDensity=$logScreenDensity" +
            ",mLogMemoryAvailableMb=$logMemoryAvailableMb" +
            ",mLogAppName=$logAppName" +
            ",mLogAppVersion=$logAppVersion" +
            ",mLogDeviceId=$logDeviceId" +
            ",mIsInternalBuild=$isInternalBuild" +
            ",mIsBetaBuild=$betaBuild" +
            "}"
}
