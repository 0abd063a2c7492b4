/*
 * Suspending repository: one call returns nothing, and the other returns plans in a Result typed
 * with ProductFetchReason.
 */
package subscriptions

import billing2.Result

interface PlanRepository {

    suspend fun getActiveSubscription()
    suspend fun getPlanProducts(): Result<List<FetchedMobilePlan>, ProductFetchReason>
}
