package valvono.session

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Names the network the device is on for scan analytics: "wifi", "cellular", "other" or "none".
 */
class ConnectivityChecker(private val connectivity: ConnectivityManager) : () -> String {
    override fun invoke(): String {
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: return "none"
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            else -> "other"
        }
    }
}
