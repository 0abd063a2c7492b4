/*
 * Broadcast receiver that hands each intent it receives to the BatteryMonitor given at
 * construction, which parses the intent and updates the stored battery state.
 */
package app.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class BatteryChangeReceiver extends BroadcastReceiver {
    final BatteryMonitor monitor;

    BatteryChangeReceiver(BatteryMonitor onReceive) {
        super();
        this.monitor = onReceive;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        BatteryMonitor.dispatchIntent(this.monitor, intent);
    }
}
