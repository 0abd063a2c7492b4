/*
 * Same shape as PlanRepository, but it yields subscribed products with SubscriptionFetchReason.
 */
package subscriptions

import billing2.Result

interface SubscriptionSource {
    suspend fun getSubscription()
    suspend fun getSubscriptionProducts(): Result<List<FetchedSubscribedProduct>, SubscriptionFetchReason>
}
