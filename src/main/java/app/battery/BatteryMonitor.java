/*
 * Tracks the battery by listening for the system battery-changed broadcast and turning each intent
 * into a BatteryState of charge fraction, plugged flag and low flag. startListening keeps one
 * listener, registers a BatteryChangeReceiver and applies the sticky intent returned at once;
 * later broadcasts arrive through dispatchIntent. updateBatteryState swaps the stored state under
 * the instance lock and notifies the listener only on change. stopListening clears both listener
 * and receiver so listening can start again.
 */
package app.battery;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.google.common.base.Preconditions;

public final class BatteryMonitor {
    private static final Object sLock = new Object();
    private BatteryListener listener;
    private BroadcastReceiver receiver;
    private final Object lock = new Object();
    /**
     * Starts as the unknown state, so a first intent that also lacks level or scale counts as no
     * change and is not reported.
     */
    private BatteryState batteryState = new BatteryState(null, false, false);

    public interface BatteryListener {
        void onBatteryStateChanged(BatteryState batteryState);
    }

    static void dispatchIntent(BatteryMonitor batteryMonitor, Intent intent) {
        batteryMonitor.updateBatteryState(intent);
    }

    private void updateBatteryState(Intent intent) {
        int level = intent.getIntExtra("level", -1);
        int scale = intent.getIntExtra("scale", -1);
        BatteryState state;
        // A missing extra reads as -1, which makes the charge unknown. Example: level 45 and scale
        // 100 give 0.45; the double cast keeps integer division from giving 0.
        if (level != -1 && scale != -1) {
            // The battery_low extra only exists from API 28 on.
            state = new BatteryState((double) level / scale, intent.getIntExtra("plugged", 0) != 0,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? intent.getBooleanExtra("battery_low", false) : false);
        } else {
            state = new BatteryState(null, false, false);
        }
        synchronized (this.lock) {
            // An equal state is dropped, so the listener hears only changes; it is called while
            // the lock is held.
            if (this.batteryState.equals(state)) {
                return;
            }
            this.batteryState = state;
            BatteryListener currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onBatteryStateChanged(state);
            }
        }
        synchronized (sLock) {
            // The timestamp is read but not kept.
            System.currentTimeMillis();
        }
    }

    public final void startListening(Context context, BatteryListener observer) {
        synchronized (this.lock) {
            // Guava's checkState throws IllegalStateException if listening has already started.
            Preconditions.checkState(this.listener == null, "Object must be null: %1$s", "The Change Listener has already been setup");
            this.listener = observer;
            Preconditions.checkState(this.receiver == null, "Object must be null: %1$s", "The broadcast receiver has already been setup");
            this.receiver = new BatteryChangeReceiver(this);
            // The sticky battery broadcast is returned right away and gives the current state.
            Intent intent = context.getApplicationContext()
                    .registerReceiver(this.receiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            if (intent != null) {
                updateBatteryState(intent);
            }
        }
    }

    public final void stopListening(Application application) {
        synchronized (this.lock) {
            this.listener = null;
            if (this.receiver != null) {
                application.getApplicationContext().unregisterReceiver(this.receiver);
            }
            this.receiver = null;
        }
    }
}
