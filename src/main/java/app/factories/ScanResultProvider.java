/*
 * Creates a RealNotificationUserServicesInitializer on each get call from five values looked up at
 * call time: the app coroutine scope, a SuspendTask, an EventChannel, an EventProcessor and a
 * DefaultTalreRelProvider.
 */
package app.factories;

import di.Provider;

import app.coroutines.AppCoroutineScope;

import app.events.EventChannel;
import app.events.EventProcessor;

import app.talrerel.DefaultTalreRelProvider;

import inject.DependencyProvider;

import scopes.AppCoroutineScopeProvider;

import app.dialog2.SuspendTask;

public final class ScanResultProvider implements Provider {
    /**
     * The generic parameter, not the field name, tells what each provider returns; for example
     * clockProvider yields the DefaultTalreRelProvider passed last.
     */
    private final DependencyProvider<AppCoroutineScope> configProvider;
    private final DependencyProvider<SuspendTask> storageProvider;
    private final DependencyProvider<EventChannel> loggerProvider;
    private final DependencyProvider<EventProcessor> cacheProvider;
    private final DependencyProvider<DefaultTalreRelProvider> clockProvider;

    /**
     * Only the scope provider is typed as AppCoroutineScopeProvider; the rest are raw, so a
     * wrongly typed provider shows up only as a ClassCastException when get assigns its value.
     */
    public ScanResultProvider(
      final AppCoroutineScopeProvider configProvider, final DependencyProvider storageProvider, final DependencyProvider loggerProvider, final DependencyProvider cacheProvider, final DependencyProvider clockProvider
    ) {
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
        this.loggerProvider = loggerProvider;
        this.cacheProvider = cacheProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public Object get() {
        AppCoroutineScope coroutineScope = this.configProvider.get();
        SuspendTask taskRunner = this.storageProvider.get();
        EventChannel eventChannel = this.loggerProvider.get();
        EventProcessor eventCache = this.cacheProvider.get();
        DefaultTalreRelProvider logger = this.clockProvider.get();

        return new RealNotificationUserServicesInitializer(coroutineScope, taskRunner, eventChannel, eventCache, logger);
    }
}
