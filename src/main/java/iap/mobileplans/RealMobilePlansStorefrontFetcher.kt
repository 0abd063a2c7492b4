/*
 * Storefront adapter over the plan source that always uses the key false. A plan list is wrapped
 * as a success, and API exceptions become a failure with a UI-facing reason.
 */
package iap.mobileplans

import api.client.BaseApiException
import app.iap.ErrorMapper
import billing2.Result
import subscriptions.FetchedMobilePlan
import subscriptions.MobilePlanSource
import subscriptions.PlanRepository
import subscriptions.ProductFetchReason

/**
 * Loads mobile plans from a [MobilePlanSource] and maps API failures to [ProductFetchReason].
 */
class RealMobilePlansStorefrontFetcher(private val plansStore: MobilePlanSource) : PlanRepository {

    /**
     * Only calls fetchMobileProducts(false) on the source and returns nothing.
     */
    override suspend fun getActiveSubscription() {
        plansStore.fetchMobileProducts(false)
    }

    override suspend fun getPlanProducts(): Result<List<FetchedMobilePlan>, ProductFetchReason> {
        return try {
            Result.Success(plansStore.fetchMobilePlans(false))
        } catch (error: BaseApiException) {
            Result.Failure(ErrorMapper.toUiError(error))
        }
    }
}
