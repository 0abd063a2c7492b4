/*
 * Suspending plan source: one call returns plans and the other returns nothing, and both take
 * forceRefresh.
 */
package subscriptions

interface MobilePlanSource {
    suspend fun fetchMobilePlans(forceRefresh: Boolean): List<FetchedMobilePlan>
    suspend fun fetchMobileProducts(forceRefresh: Boolean)

}
