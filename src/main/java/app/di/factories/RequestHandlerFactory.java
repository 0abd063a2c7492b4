package app.di.factories;

import account.maker.AccountDataSource;
import account.maker.Account2;
import binding.InstanceProvider;
import di.ClientHolder;
import inject.DependencyProvider;

/**
 * Each get() resolves all three dependencies and returns a new RemoveResult; nothing is cached
 * here.
 */
public final class RequestHandlerFactory implements InstanceProvider {
    private final DependencyProvider<ConversionResult> handlerProvider;
    private final DependencyProvider<AccountDataSource<? extends Account2>> sessionProvider;
    private final DependencyProvider<ClientHolder> clientProvider;

    public RequestHandlerFactory(DependencyProvider<ConversionResult> handlerProvider, DependencyProvider<AccountDataSource<? extends Account2>> sessionProvider, DependencyProvider<ClientHolder> clientProvider) {
        this.handlerProvider = handlerProvider;
        this.sessionProvider = sessionProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        ConversionResult handler = this.handlerProvider.get();
        AccountDataSource session = this.sessionProvider.get();
        ClientHolder credential = this.clientProvider.get();
        // Arguments keep the field order: handler, account data source, client holder.
        return new RemoveResult(handler, session, credential);
    }
}
