package app.auth11;

import ad.b_2;
import app.api.client.RequestExecutor;
import hellosign.auth2.Invalidatable;
import je.a_2;
import remote.api.RemoteApi;

public final class ServiceFactory implements b_2 {
    private final a_2<Invalidatable> clientProvider;
    private final a_2<RemoteApi> sessionProvider;
    private final a_2<RequestExecutor> loggerProvider;

    public ServiceFactory(
        a_2<Invalidatable> clientProvider,
        a_2<RemoteApi> sessionProvider,
        a_2<RequestExecutor> loggerProvider
    ) {
        this.clientProvider = clientProvider;
        this.sessionProvider = sessionProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Each call fetches all three values anew and builds a separate AuthUserProvider, passing them
     * in constructor order: client, session, logger.
     */
    @Override
    public final Object get() {
        Invalidatable client = this.clientProvider.get();
        RemoteApi session = this.sessionProvider.get();
        RequestExecutor logger = this.loggerProvider.get();
        return new AuthUserProvider(client, session, logger);
    }
}
