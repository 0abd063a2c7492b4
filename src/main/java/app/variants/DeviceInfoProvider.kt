/*
 * Gathers app, OS, locale and device details once at construction and returns them as an
 * ExperimentUser on each getUser call; a lookup that throws leaves its value null.
 */
package app.variants

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import java.util.Locale

class DeviceInfoProvider(context: Context) : UserProvider {
    private val appVersion: String?
    private val osName: String
    private val osVersion: String
    private val language: String
    private val brand: String
    private val manufacturer: String
    private val model: String
    private val networkOperator: String?

    init {
        // Any exception from the package lookup yields a null version rather than failing
        // construction.
        appVersion = try {
            context.packageManager?.getPackageInfo(context.packageName, 0)?.versionName
        } catch (e: Exception) {
            null
        }
        osName = "Android"
        language = Locale.getDefault().language
        // Example: release 13 gives "android 13".
        osVersion = "${osName.lowercase()} ${Build.VERSION.RELEASE}"
        brand = Build.BRAND
        manufacturer = Build.MANUFACTURER
        model = Build.MODEL
        // Null when the service is absent, isn't a TelephonyManager, or the lookup throws.
        networkOperator = try {
            context.getSystemService(Context.TELEPHONY_SERVICE)?.let { service ->
                when (service) {
                    is TelephonyManager -> service.getNetworkOperatorName()
                    else -> null
                }
            }
        } catch (_: Exception) {
            null
        }
    }

    override fun getUser(): ExperimentUser =
        ExperimentUser.Builder().apply {
            // Device and user IDs are always left null; only device details are filled.
            setDeviceId(null)
            setUserId(null)
            setVersion(appVersion)
            setPlatform(osName)
            setLanguage(language)
            setOs(osVersion)
            setDeviceBrand(brand)
            setDeviceManufacturer(manufacturer)
            setDeviceModel(model)
            setCarrier(networkOperator)
        }.build()
}
