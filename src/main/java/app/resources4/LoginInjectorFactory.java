/*
 * Lets the injector runtime obtain the login Injector: createInjector resolves the dependency
 * provider, casts it to ServiceLocator and builds a new login component from it on each call.
 */
package app.resources4;

import com.dropbox.kaiken.Injector;
import com.dropbox.kaiken.runtime.InjectorFactory;
import com.dropbox.kaiken.scoping.DependencyProviderResolver;

public final class LoginInjectorFactory implements InjectorFactory {
    public final DependencyProviderResolver dependencyResolver;

    public LoginInjectorFactory(DependencyProviderResolver dependencyResolver) {
        super();
        this.dependencyResolver = dependencyResolver;
    }

    @Override
    public final Injector createInjector() {
        AppComponent.Factory factory = LoginComponentFactories.factory();
        // Throws ClassCastException if the resolver supplies anything other than a ServiceLocator.
        ServiceLocator locator = (ServiceLocator) this.dependencyResolver.resolveDependencyProvider();
        // The cast holds because factory() always returns a ComponentFactory.
        return ((LoginComponentFactories.ComponentFactory) factory).create(locator);
    }
}
