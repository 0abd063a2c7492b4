/*
 * Holds six dependencies fixed at construction and copies them into an IapManagerBuilder in one
 * call. configure can be called on any number of builders: it sets each field and leaves the
 * building to the caller.
 */
package factories;

import app.analytics3.Analytics;
import app.coroutines.DispatcherSet;
import app.iap.GoogleBillingManager;
import app.iap.IapManagerBuilder;
import subscriptions.MobilePlanUpgrader;
import subscriptions.PlanRepository;
import subscriptions.SubscriptionSource;

/**
 * Hands the dependencies that PlanUpgradeFactory gathered to an IapManagerBuilder.
 */
final class IapManagerWiring {

    private final DispatcherSet dispatchers;

    private final GoogleBillingManager billingManager;

    private final Analytics logger;

    private final MobilePlanUpgrader planUpgrader;

    private final PlanRepository productFetcher;

    private final SubscriptionSource subscribedProductFetcher;

    IapManagerWiring(DispatcherSet dispatchers, GoogleBillingManager billingManager, Analytics logger, MobilePlanUpgrader planUpgrader, PlanRepository productFetcher, SubscriptionSource subscribedProductFetcher) {
        this.dispatchers = dispatchers;
        this.billingManager = billingManager;
        this.logger = logger;
        this.planUpgrader = planUpgrader;
        this.productFetcher = productFetcher;
        this.subscribedProductFetcher = subscribedProductFetcher;
    }

    /**
     * Nothing here checks for null, so a null handed to the constructor reaches the builder as is.
     */
    void configure(IapManagerBuilder builder) {
        builder.setDispatchers(dispatchers);
        builder.setGoogleBillingManager(billingManager);
        builder.setAnalyticsLogger(logger);
        builder.setMobilePlanUpgrader(planUpgrader);
        // The builder's roles follow the field names: the PlanRepository becomes the storefront
        // product fetcher and the SubscriptionSource the subscribed-product fetcher.
        builder.setStorefrontProductFetcher(productFetcher);
        builder.setStorefrontSubscribedProductFetcher(subscribedProductFetcher);
    }
}
