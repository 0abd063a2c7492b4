/*
 * Assembles an in-app purchase manager through IapManagerBuilder each time get() is called. It
 * pulls six dependencies from their providers and checks each for null. It then hands them to an
 * IapManagerWiring, lets that wiring configure a fresh builder and returns what the builder
 * builds. Nothing is cached, so every call queries the providers again and uses a new builder.
 */
package factories;

import app.analytics3.Analytics;
import app.coroutines.DispatcherSet;
import app.coroutines.CacheProvider;
import app.iap.GoogleBillingManager;
import app.iap.IapManagerBuilder;
import checks.NullChecks;
import deps.DependencyProvider;
import providers.InstanceFactory;
import subscriptions.MobilePlanUpgrader;
import subscriptions.PlanRepository;
import subscriptions.SubscriptionSource;

public final class PlanUpgradeFactory implements InstanceFactory {

    private final DependencyProvider<PlanRepository> productFetcherProvider;

    private final DependencyProvider<SubscriptionSource> subscribedProductFetcherProvider;

    private final DependencyProvider<GoogleBillingManager> billingManagerProvider;

    private final DependencyProvider<MobilePlanUpgrader> planUpgraderProvider;

    /**
     * Typed as di.Provider rather than DependencyProvider; the constructor fills it with a
     * CacheProvider, which must therefore be assignable to this type.
     */
    private final di.Provider<DispatcherSet> dropboxDispatchersProvider;

    private final DependencyProvider<Analytics> loggerProvider;

    /**
     * All parameters except the dispatcher one are raw DependencyProvider types, so their element
     * types are not checked when stored into the generic fields. A provider of the wrong type
     * shows up only as a ClassCastException in get().
     */
    public PlanUpgradeFactory(DependencyProvider productFetcherProvider, DependencyProvider subscribedProductFetcherProvider, DependencyProvider billingManagerProvider, DependencyProvider planUpgraderProvider, CacheProvider dropboxDispatchersProvider, DependencyProvider loggerProvider) {
        this.productFetcherProvider = productFetcherProvider;
        this.subscribedProductFetcherProvider = subscribedProductFetcherProvider;
        this.billingManagerProvider = billingManagerProvider;
        this.planUpgraderProvider = planUpgraderProvider;
        this.dropboxDispatchersProvider = dropboxDispatchersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {

        PlanRepository productFetcher = (PlanRepository) this.productFetcherProvider.get();
        SubscriptionSource subscribedProductFetcher = (SubscriptionSource) this.subscribedProductFetcherProvider.get();
        GoogleBillingManager billingManager = (GoogleBillingManager) this.billingManagerProvider.get();
        MobilePlanUpgrader planUpgrader = (MobilePlanUpgrader) this.planUpgraderProvider.get();
        DispatcherSet dropboxDispatchers = (DispatcherSet) this.dropboxDispatchersProvider.get();
        Analytics logger = (Analytics) this.loggerProvider.get();

        // All six values are fetched before any is checked, so every provider is invoked even when
        // an earlier one returned null.
        NullChecks.checkNotNull("productFetcher", productFetcher);
        NullChecks.checkNotNull("subscribedProductFetcher", subscribedProductFetcher);
        NullChecks.checkNotNull("billingManager", billingManager);
        NullChecks.checkNotNull("planUpgrader", planUpgrader);
        NullChecks.checkNotNull("dropboxDispatchers", dropboxDispatchers);
        NullChecks.checkNotNull("logger", logger);

        // The wiring takes the values in a different order from the fields: dispatchers, billing
        // manager, logger, upgrader, then the two fetchers.
        IapManagerWiring iapManagerWiring = new IapManagerWiring(dropboxDispatchers, billingManager, logger, planUpgrader, productFetcher, subscribedProductFetcher);

        IapManagerBuilder builder = new IapManagerBuilder();
        // configure runs on the new builder before build() is called.
        iapManagerWiring.configure(builder);

        return builder.build();
    }
}
