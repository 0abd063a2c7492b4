/*
 * Supplies BatteryMonitor instances through the Provider interface: one lazily created singleton
 * provider, whose get builds a new, unshared monitor on every call.
 */
package app.battery;

import factory.Provider;

public final class BatteryMonitorProvider implements Provider {

    private static final class InstanceHolder {
        private static final BatteryMonitorProvider instance = new BatteryMonitorProvider();

        static BatteryMonitorProvider getInstance() {
            return instance;
        }
    }

    public static BatteryMonitorProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public final Object get() {
        return new BatteryMonitor();
    }
}
