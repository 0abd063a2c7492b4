/*
 * Builds a RealAuthUserProvider on demand from three injected providers that supply an
 * Invalidatable, a RemoteApi and a RequestExecutor. The providers are queried only when get()
 * runs, not when the factory is constructed.
 */
package app.auth11;

import providers.InstanceFactory;
import app.api.client.RequestExecutor;
import hellosign.auth2.Invalidatable;
import javax.inject.Provider;
import remote.api.RemoteApi;

public final class ServiceFactory implements InstanceFactory {
    private final Provider<Invalidatable> clientProvider;
    private final Provider<RemoteApi> sessionProvider;
    private final Provider<RequestExecutor> loggerProvider;

    public ServiceFactory(
        Provider<Invalidatable> clientProvider,
        Provider<RemoteApi> sessionProvider,
        Provider<RequestExecutor> loggerProvider
    ) {
        this.clientProvider = clientProvider;
        this.sessionProvider = sessionProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        Invalidatable client = this.clientProvider.get();
        RemoteApi session = this.sessionProvider.get();
        RequestExecutor logger = this.loggerProvider.get();
        // Each get() call returns a new RealAuthUserProvider. Whether its three dependencies are
        // shared between calls depends on what the providers return.
        return new RealAuthUserProvider(client, session, logger);
    }
}
