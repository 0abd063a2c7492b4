/*
 * Builds an AmplitudeConfig on each get() from an injected proxy URL string and environment info.
 * It passes "none" where ConfigStringProvider passes an API key, and takes the locale from the
 * environment info. The AccountRecord owner is only dereferenced as a null check.
 */
package app.di;

import app.analytics7.AmplitudeConfig;
import app.envconfig.EnvConfigAccessors;

public final class AmplitudeProxyProvider implements providers.InstanceFactory {
    private final javax.inject.Provider<EnvConfigAccessors> envInfo;
    private final AccountRecord owner;
    private final javax.inject.Provider<String> proxyUrl;

    public AmplitudeProxyProvider(AccountRecord accountRecord, javax.inject.Provider<String> dependencyProvider, javax.inject.Provider<EnvConfigAccessors> dependencyProvider2) {
        this.owner = accountRecord;
        this.proxyUrl = dependencyProvider;
        this.envInfo = dependencyProvider2;
    }

    @Override
    public final Object get() {
        // Both providers are queried before either result is checked, so the environment lookup
        // still runs when the URL is null and the check then throws.
        String str = this.proxyUrl.get();
        EnvConfigAccessors envConfigAccessors = this.envInfo.get();
        this.owner.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "amplitudeProxyUrl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(envConfigAccessors, "envInfo");
        return new AmplitudeConfig("none", envConfigAccessors.getLocale(), str);
    }
}
