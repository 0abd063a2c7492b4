/*
 * Supplies IapUpgradeViewModel instances to the injection framework. Each get() call asks each of
 * the five providers for its value, in constructor order, and passes the values to a new view
 * model. The factory keeps only the providers and stores no view model, so every call yields a new
 * instance.
 */
package app.iap.upgrade;

import javax.inject.Provider;
import analytics.events.EventTracker;
import analytics4.AdjustTracker;
import app.iap.BillingActions;
import app.upgrade.UpgradePlanInteractor;
import sign.repository.AccountInfoRepository;

public final class DependencyFactory implements Provider {
    private final Provider<EventTracker> eventTrackerProvider;
    private final Provider<BillingActions> billingActionsProvider;
    private final Provider<AccountInfoRepository> userRepositoryProvider;
    /**
     * Holds the UpgradePlanInteractor provider whatever the field name suggests; its value becomes
     * the view model's fourth constructor argument.
     */
    private final Provider<UpgradePlanInteractor> preferencesStoreProvider;
    private final Provider<AdjustTracker> adjustTrackerProvider;

    public DependencyFactory(Provider<EventTracker> dependencyProvider, Provider<BillingActions> dependencyProvider2, Provider<AccountInfoRepository> dependencyProvider3, Provider<UpgradePlanInteractor> dependencyProvider4, Provider<AdjustTracker> dependencyProvider5) {
        this.eventTrackerProvider = dependencyProvider;
        this.billingActionsProvider = dependencyProvider2;
        this.userRepositoryProvider = dependencyProvider3;
        this.preferencesStoreProvider = dependencyProvider4;
        this.adjustTrackerProvider = dependencyProvider5;
    }
    /**
     * Returns Object because the class implements the raw Provider type, though the value is
     * always an IapUpgradeViewModel.
     */
    @Override // javax.inject.Provider
    public Object get() {
        EventTracker eventTracker = eventTrackerProvider.get();
        BillingActions billingActions = billingActionsProvider.get();
        AccountInfoRepository userRepository = userRepositoryProvider.get();
        UpgradePlanInteractor preferencesStore = preferencesStoreProvider.get();
        AdjustTracker adjustTracker = adjustTrackerProvider.get();
        return new IapUpgradeViewModel(eventTracker, billingActions, userRepository, preferencesStore, adjustTracker);
    }
}
