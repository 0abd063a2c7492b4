/*
 * Holds the latest battery state delivered to its listener callback; null until first delivery.
 */
package app.network

import app.battery.BatteryMonitor
import app.battery.BatteryState

class CallbackValueHolder : BatteryMonitor.BatteryListener {
    var value: BatteryState? = null
        private set

    override fun onBatteryStateChanged(state: BatteryState) {
        value = state
    }
}
