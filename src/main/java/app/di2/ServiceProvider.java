/*
 * One Provider class serves two bindings, and the constructor used picks which one. Selector 0
 * wraps an injected JsonAdapter in a ValueConverter. Selector 1 builds an HsAccountInfoRepository
 * from a SignatureRequestService provider and a UserCoroutineScope provider. The shared module
 * field is typed Object because it holds either kind of value, and get() switches on selector to
 * decide how to read it.
 */
package app.di2;

import app.api.SignatureRequestService;
import app.coroutines.UserCoroutineScope;
import factory.Provider;
import inject.DependencyProvider;
import sign.repository.impl.HsAccountInfoRepository;

import com.squareup.moshi.JsonAdapter;

public final class ServiceProvider implements Provider {
    public final int selector;
    // the module when selector is 0, the coroutine scope provider otherwise
    private final Object module;
    private final DependencyProvider provider;

    public ServiceProvider(AppModule2 appModule, DependencyProvider dependencyProvider) {
        this.selector = 0;
        this.module = appModule;
        this.provider = dependencyProvider;
    }

    @Override
    public final Object get() {
        switch (this.selector) {
            case 0:
                // The provider must yield a JsonAdapter here; the cast is only checked at run
                // time.
                return new ValueConverter((JsonAdapter) this.provider.get());
            default:
                // Reached whenever selector is not 0. The module must then be a
                // DependencyProvider, or the cast throws ClassCastException.
                return new HsAccountInfoRepository((SignatureRequestService) this.provider.get(), (UserCoroutineScope) ((DependencyProvider) this.module).get());
        }
    }

    public ServiceProvider(DependencyProvider dependencyProvider, DependencyProvider scopeProvider) {
        this.selector = 1;
        this.provider = dependencyProvider;
        this.module = scopeProvider;
    }
}
