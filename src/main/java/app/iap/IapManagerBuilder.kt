/*
 * Collects six dependencies through setters into nullable fields and turns them into a
 * RealIAPManager in build. The setters may run in any order, and a later call replaces an earlier
 * value. build checks each field, creates a PurchaseStateReporter from the analytics logger and
 * the billing manager's response code, and passes everything to the RealIAPManager constructor.
 */
package app.iap

import app.coroutines.DispatcherSet
import app.analytics3.Analytics
import subscriptions.MobilePlanUpgrader
import subscriptions.PlanRepository
import subscriptions.SubscriptionSource

/**
 * Builds a [RealIAPManager] from the provided dependencies.
 */
class IapManagerBuilder {
    private var storefrontProductFetcher: PlanRepository? = null
    private var storefrontSubscribedProductFetcher: SubscriptionSource? = null
    private var googleBillingManager: GoogleBillingManager? = null
    private var mobilePlanUpgrader: MobilePlanUpgrader? = null
    private var analyticsLogger: Analytics? = null
    private var dispatchers: DispatcherSet? = null

    /**
     * Builds a [RealIAPManager], failing if any dependency was not provided.
     */
    fun build(): RealIAPManager {
        // requireNotNull throws IllegalArgumentException with the given message; the checks run in
        // this order, so when several dependencies are missing, only the first one found here is
        // reported.
        val googleBillingManager = requireNotNull(googleBillingManager) { "Google billing manager not provided" }
        val analyticsLogger = requireNotNull(analyticsLogger) { "Analytics logger not provided" }
        val storefrontProductFetcher =
            requireNotNull(storefrontProductFetcher) { "Storefront product fetcher not provided" }
        val storefrontSubscribedProductFetcher =
            requireNotNull(storefrontSubscribedProductFetcher) { "Storefront subscribed product fetcher not provided" }
        val mobilePlanUpgrader = requireNotNull(mobilePlanUpgrader) { "Mobile plan upgrader not provided" }
        // responseCode is read once here and its Int value is stored in the reporter, so the
        // reporter does not see any later change on the billing manager.
        val logger = PurchaseStateReporter(analyticsLogger, googleBillingManager.responseCode)
        val dispatchers = requireNotNull(dispatchers) { "Dispatchers not provided" }
        // The arguments are positional and must stay in the constructor's parameter order.
        return RealIAPManager(
            storefrontProductFetcher,
            storefrontSubscribedProductFetcher,
            googleBillingManager,
            mobilePlanUpgrader,
            logger,
            dispatchers
        )
    }

    fun setAnalyticsLogger(analyticsLogger: Analytics) {
        this.analyticsLogger = analyticsLogger
    }

    fun setDispatchers(dispatchers: DispatcherSet) {
        this.dispatchers = dispatchers
    }

    fun setGoogleBillingManager(googleBillingManager: GoogleBillingManager) {
        this.googleBillingManager = googleBillingManager
    }

    fun setMobilePlanUpgrader(mobilePlanUpgrader: MobilePlanUpgrader) {
        this.mobilePlanUpgrader = mobilePlanUpgrader
    }

    fun setStorefrontProductFetcher(storefrontProductFetcher: PlanRepository) {
        this.storefrontProductFetcher = storefrontProductFetcher
    }

    fun setStorefrontSubscribedProductFetcher(storefrontSubscribedProductFetcher: SubscriptionSource) {
        this.storefrontSubscribedProductFetcher = storefrontSubscribedProductFetcher
    }
}
