/*
 * Builds a new UserScope on each get call from an AppCoroutineScope and a label, fetched in that
 * order from the two injected providers.
 */
package app.coroutines;

import di.Provider;
import inject.DependencyProvider;


/**
 * {@link UserScope} provider.
 */
public final class ConfigBundleProvider implements Provider
{
    private final DependencyProvider<AppCoroutineScope> configProvider;
    private final DependencyProvider<String> labelProvider;

    public ConfigBundleProvider(final DependencyProvider<AppCoroutineScope> configProvider,
                                final DependencyProvider labelProvider)
    {
        this.configProvider = configProvider;
        this.labelProvider = labelProvider;
    }

    @Override
    public final Object get()
    {
        final AppCoroutineScope appScope = configProvider.get();
        // The raw-typed label provider's value is cast to String here, so a non-String value
        // throws ClassCastException.
        final String label = labelProvider.get();
        return new UserScope(appScope, label);
    }
}
