/*
 * Builds an HTTP client on each get from an engine, an app name string and a set of plugin
 * installers by passing all three to HttpClientsKt.createClient. Each dependency is resolved from
 * its provider and handed to NullChecks.checkParameter under its name before the client is
 * created.
 */
package app.signing;

import inject.Provider;
import io.ktor.client.engine.HttpClientEngine;
import hellosign.auth2.HttpClientsKt;
import java.util.Set;
import providers.DependencyProvider;
import scope.Scope;
import checks.NullChecks;

public final class PluginsModule implements Provider {
    private final DependencyProvider<String> appNameProvider;
    private final DependencyProvider<HttpClientEngine> httpEngineProvider;
    private final DependencyProvider<Set<Scope>> installersProvider;
    private final SigningModule parent;

    /**
     * Parameter order is engine, app name, installer set; because the three types differ and the
     * parameters are typed, swapping any two fails to compile.
     */
    public PluginsModule(SigningModule signingModule, DependencyProvider<HttpClientEngine> dependencyProvider, DependencyProvider<String> dependencyProvider2, DependencyProvider<Set<Scope>> dependencyProvider3) {
        this.parent = signingModule;
        this.httpEngineProvider = dependencyProvider;
        this.appNameProvider = dependencyProvider2;
        this.installersProvider = dependencyProvider3;
    }

    @Override // inject.Provider
    public Object get() {
        HttpClientEngine httpEngine = this.httpEngineProvider.get();
        String str = this.appNameProvider.get();
        Set<Scope> set = this.installersProvider.get();
        NullChecks.checkParameter("httpEngine", httpEngine);
        NullChecks.checkParameter("appName", str);
        NullChecks.checkParameter("pluginInstallers", set);
        // The installer set is passed whole. Every get calls createClient again, so sharing
        // one client depends on how this provider is wrapped.
        return HttpClientsKt.createClient(httpEngine, str, set);
    }
}
