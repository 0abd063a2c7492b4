/*
 * Factory that builds a RealGoogleInteractor from a Google login remote source, an account data
 * source and an EMM helper, passing them to the constructor in that order.
 */
package app.di.factories;

import account.maker.AccountDataSource;
import account.maker.Account2;
import binding.InstanceProvider;
import di.EmmHelper;
import inject.DependencyProvider;

/**
 * Each get() resolves all three dependencies and returns a new RealGoogleInteractor; nothing is cached
 * here.
 */
public final class RequestHandlerFactory implements InstanceProvider {
    private final DependencyProvider<GoogleLoginRemoteSource> handlerProvider;
    private final DependencyProvider<AccountDataSource<? extends Account2>> sessionProvider;
    private final DependencyProvider<EmmHelper> clientProvider;

    /**
     * The providers are only stored here, so no dependency is resolved until get() runs.
     */
    public RequestHandlerFactory(DependencyProvider<GoogleLoginRemoteSource> handlerProvider, DependencyProvider<AccountDataSource<? extends Account2>> sessionProvider, DependencyProvider<EmmHelper> clientProvider) {
        this.handlerProvider = handlerProvider;
        this.sessionProvider = sessionProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        GoogleLoginRemoteSource handler = this.handlerProvider.get();
        // The wildcard account type is read into a raw AccountDataSource before it is passed on.
        AccountDataSource session = this.sessionProvider.get();
        EmmHelper credential = this.clientProvider.get();
        return new RealGoogleInteractor(handler, session, credential);
    }
}
