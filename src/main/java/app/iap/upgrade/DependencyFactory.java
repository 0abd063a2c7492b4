package app.iap.upgrade;

import ad.Provider;
import analytics.events.EventTracker;
import analytics4.AdjustTracker;
import app.iap.BillingActions;
import app.preferences.PreferencesStore;
import app.user.UserRepository;
import je.DependencyProvider;

/**
 * Provider for IapUpgradeViewModel. Nothing is fetched at construction, only when get() is called.
 */
public final class DependencyFactory implements Provider {
    private final DependencyProvider<EventTracker> eventTrackerProvider;
    private final DependencyProvider<BillingActions> billingActionsProvider;
    private final DependencyProvider<UserRepository> userRepositoryProvider;
    private final DependencyProvider<PreferencesStore> preferencesStoreProvider;
    private final DependencyProvider<AdjustTracker> adjustTrackerProvider;

    public DependencyFactory(DependencyProvider<EventTracker> dependencyProvider, DependencyProvider<BillingActions> dependencyProvider2, DependencyProvider<UserRepository> dependencyProvider3, DependencyProvider<PreferencesStore> dependencyProvider4, DependencyProvider<AdjustTracker> dependencyProvider5) {
        this.eventTrackerProvider = dependencyProvider;
        this.billingActionsProvider = dependencyProvider2;
        this.userRepositoryProvider = dependencyProvider3;
        this.preferencesStoreProvider = dependencyProvider4;
        this.adjustTrackerProvider = dependencyProvider5;
    }
    @Override // ad.Provider
    public Object get() {
        EventTracker eventTracker = eventTrackerProvider.get();
        BillingActions billingActions = billingActionsProvider.get();
        UserRepository userRepository = userRepositoryProvider.get();
        PreferencesStore preferencesStore = preferencesStoreProvider.get();
        AdjustTracker adjustTracker = adjustTrackerProvider.get();
        return new IapUpgradeViewModel(eventTracker, billingActions, userRepository, preferencesStore, adjustTracker);
    }
}
