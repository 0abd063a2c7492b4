/*
 * Adapts MobilePlanSource to SubscriptionSource by turning backend mobile plans into a flat list
 * of subscribed products and API errors into failure results.
 */
package iap.mobileplans

import api.client.BaseApiException
import app.iap.ErrorMapper
import billing2.Result
import subscriptions.FetchedSubscribedProduct
import subscriptions.MobilePlanSource
import subscriptions.SubscriptionFetchReason
import subscriptions.SubscriptionSource

class SubscribedProductFetcher(private val source: MobilePlanSource) : SubscriptionSource {
    /**
     * Only triggers the product fetch; its return value is dropped.
     */
    override suspend fun getSubscription() {
        source.fetchMobileProducts(true)
    }

    override suspend fun getSubscriptionProducts(): Result<List<FetchedSubscribedProduct>, SubscriptionFetchReason> {
        try {
            // Example: plans holding 2 and 3 products, two of them without hasProduct, give 3
            // results.
            return Result.Success(source.fetchMobilePlans(true).flatMap { backendPlan ->
                backendPlan.products.filter { it.hasProduct }.map {
                    FetchedSubscribedProduct(
                        it.subscriptionId, it.trialDuration, it.duration, it.dropboxProductFamilyInt
                    )
                }
            })
        } catch (e: BaseApiException) {
            // Only BaseApiException becomes a Failure; other exceptions propagate to the caller.
            return Result.Failure(ErrorMapper.toUiError(e))
        }
    }
}
