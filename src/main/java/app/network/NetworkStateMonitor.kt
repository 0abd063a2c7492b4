/*
 * Caches the network type read from NetworkStatus at construction and refreshes it on each status
 * callback, then derives online state and connection type from that cached value; unregister
 * detaches the listener that init registers.
 */
package app.network

import android.app.Application
import network.NetworkStatus
import network.NetworkType
import schema.ConnectionType

internal class NetworkStateMonitor(
    private val networkStateManager: NetworkStatus,
    private val application: Application
) : NetworkStatus.NetworkStatusListener {
    private var status: NetworkType = networkStateManager.getNetworkType(application)

    init {
        networkStateManager.addListener(this)
    }

    override fun onStatusChanged() {
        status = networkStateManager.getNetworkType(application)
    }

    /**
     * Unknown online type counts as online only when isMobileData returns true, so a null or false
     * result reads as offline.
     */
    val isOnline: Boolean
        get() = status != NetworkType.OFFLINE &&
            (status != NetworkType.ONLINE_WITH_UNKNOWN_TYPE || (networkStateManager.isMobileData() == true))

    val connectionType: ConnectionType
        get() = when (status) {
            NetworkType.OFFLINE -> ConnectionType.NONE
            NetworkType.WIFI -> ConnectionType.WIFI
            else -> ConnectionType.CELLULAR
        }

    fun unregister() {
        networkStateManager.removeListener(this)
    }
}
