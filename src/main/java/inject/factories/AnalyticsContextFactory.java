/*
 * Builds a DeviceInfoProvider from environment config, a timing source, a battery monitor and the
 * Application. The four values come from providers on each call to get and are checked for null
 * before construction. Provider calls, null checks and constructor arguments all follow the same
 * order.
 */
package inject.factories;

import app.banner.GlyphLocals;
import app.battery.BatteryMonitor;
import app.battery.BatteryMonitorProvider;
import app.devicepolicy.TimingSource;
import app.analytics6.DeviceInfoProvider;
import app.envconfig.EnvConfigAccessors;

import android.app.Application;

import providers.InstanceFactory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsContextFactory implements InstanceFactory {
    private final Provider<Application> applicationProvider;
    private final Provider<BatteryMonitor> batteryWatcherProvider;
    private final Provider<EnvConfigAccessors> envInfoProvider;
    private final GlyphLocals module;
    private final Provider<TimingSource> timeSourceProvider;

    /**
     * Three providers are raw types stored in typed fields without a check, so one of the wrong
     * type fails only in get, with ClassCastException. The battery provider is typed as
     * BatteryMonitorProvider.
     */
    public AnalyticsContextFactory(GlyphLocals module, Provider envInfoProvider, Provider timeSourceProvider, BatteryMonitorProvider batteryWatcherProvider, Provider applicationProvider) {
        this.module = module;
        this.envInfoProvider = envInfoProvider;
        this.timeSourceProvider = timeSourceProvider;
        this.batteryWatcherProvider = batteryWatcherProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        // All four providers are called before any null check, so a failing check still leaves the
        // earlier provider calls done.
        EnvConfigAccessors envConfigAccessors = this.envInfoProvider.get();
        TimingSource timingSource = this.timeSourceProvider.get();
        BatteryMonitor batteryMonitor = this.batteryWatcherProvider.get();
        Application application = this.applicationProvider.get();
        // Fails with NullPointerException if the module reference is null.
        this.module.getClass();
        // Checks run in argument order; the first null stops here, and the message names it, for
        // example batteryWatcher when the battery monitor provider returned null.
        Intrinsics.checkNotNullParameter(envConfigAccessors, "envInfo");
        Intrinsics.checkNotNullParameter(timingSource, "timeSource");
        Intrinsics.checkNotNullParameter(batteryMonitor, "batteryWatcher");
        Intrinsics.checkNotNullParameter(application, "application");
        // Arguments are passed in the same order as the checks: envInfo, timeSource,
        // batteryWatcher, application.
        return new DeviceInfoProvider(envConfigAccessors, timingSource, batteryMonitor, application);
    }
}
