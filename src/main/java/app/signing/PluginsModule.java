package app.signing;

import inject.Provider;
import engine.HttpEngine;
import httpclient.HttpClients;
import java.util.Set;
import providers.DependencyProvider;
import plugins.PluginInstaller;
import checks.NullChecks;

public final class PluginsModule implements Provider {
    private final DependencyProvider<String> appNameProvider;
    private final DependencyProvider<HttpEngine> httpEngineProvider;
    private final DependencyProvider<Set<PluginInstaller>> installersProvider;
    private final SigningModule parent;

    public PluginsModule(SigningModule signingModule, DependencyProvider<HttpEngine> dependencyProvider, DependencyProvider<String> dependencyProvider2, DependencyProvider<Set<PluginInstaller>> dependencyProvider3) {
        this.parent = signingModule;
        this.httpEngineProvider = dependencyProvider;
        this.appNameProvider = dependencyProvider2;
        this.installersProvider = dependencyProvider3;
    }

    @Override // inject.Provider
    public Object get() {
        // All three providers are called first; the null checks only run afterwards, in the same
        // order.
        HttpEngine httpEngine = this.httpEngineProvider.get();
        String str = this.appNameProvider.get();
        Set<PluginInstaller> set = this.installersProvider.get();
        NullChecks.checkParameter("httpEngine", httpEngine);
        NullChecks.checkParameter("appName", str);
        NullChecks.checkParameter("pluginInstallers", set);
        // The installer set is passed whole. Every get calls HttpClients.create again, so sharing
        // one client depends on how this provider is wrapped.
        return HttpClients.create(httpEngine, str, set);
    }
}
