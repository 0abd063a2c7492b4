/*
 * Builds client info from environment config and requests the plan list. It converts each plan and
 * its products into fetched-plan objects, keeping the response order. Duration strings map to
 * product duration kinds, and tagged trial periods map to trial duration kinds.
 */
package iap.mobileplans

import app.envconfig.EnvConfigAccessors
import billing3.ClientInfo
import billing3.Period2
import billing3.SubscriptionSettings
import billing3.SubscriptionType
import subscriptions.FetchedMobilePlan
import subscriptions.FetchedMobileProduct
import subscriptions.ProductDuration
import subscriptions.ProductListProvider
import subscriptions.ProductPurchaser
import subscriptions.TrialDuration

/**
 * Fetches mobile subscription/IAP plans.
 */
internal class RealProductListProvider(
        private val requests: ProductPurchaser,
        private val profile: EnvConfigAccessors
) : ProductListProvider {

    override fun fetchPlans(sandbox: Boolean): ArrayList<FetchedMobilePlan> {
        val clientInfo = ClientInfo(profile.getUserAgent(), profile.getAppKey(), profile.getContentHost(), profile.getLocale(),
            profile.getApiHost(), profile.getApiDebugHost())

        // Only the sandbox flag comes from the caller, and the other settings are fixed.
        val response = requests.purchaseProduct(clientInfo, SubscriptionSettings(sandbox, 2, SubscriptionType.DROPBOX))
        val plans = ArrayList<FetchedMobilePlan>()
        for (plan in response.getPlans()) {
            val dropboxPlanName = plan.dropboxPlanName
            val subtitle = plan.subtitle
            val benefits = plan.benefits
            val longDescription = plan.mobilePlanDescription
            val products = plan.getProducts()


            val mobileProductList = ArrayList<FetchedMobileProduct>()
            for (mobileProduct in products) {
                val mobileProductId = mobileProduct.mobileProductId
                val durationString = mobileProduct.duration
                // Any string other than "1_MONTH" or "1_YEAR" stays one-time, so "1_WEEK" gives
                // OneTimeDuration.
                var duration: ProductDuration = ProductDuration.OneTimeDuration
                when (durationString) {
                    "1_MONTH" -> duration = ProductDuration.MonthlyDuration
                    "1_YEAR" -> duration = ProductDuration.YearlyDuration
                }

                val trialDurationValue = mobileProduct.trialInfo
                // Missing trial info, trial duration or period each leave period null, which maps
                // to NoTrial below.
                val period = trialDurationValue?.trialDuration?.duration
                // The tag picks the kind and its matching field gives the count, so tag WEEKS with
                // weeks 2 gives Weeks(2). OTHER also means no trial.
                val trialDuration: TrialDuration = when (period?.tag) {
                    null -> TrialDuration.NoTrial
                    Period2.Tag.DAYS -> TrialDuration.Days(period.days)
                    Period2.Tag.WEEKS -> TrialDuration.Weeks(period.weeks)
                    Period2.Tag.MONTHS -> TrialDuration.Months(period.months)
                    Period2.Tag.YEARS -> TrialDuration.Years(period.years)
                    Period2.Tag.OTHER -> TrialDuration.NoTrial
                }
                val productInt = mobileProduct.dropboxProductFamilyInt
                val availability = mobileProduct.hasProduct

                mobileProductList.add(FetchedMobileProduct(mobileProductId, trialDuration, duration, productInt, availability))
            }

            // Passes the long description before the benefits. The plan's own product family value
            // comes after its product list.
            plans.add(FetchedMobilePlan(dropboxPlanName, subtitle, longDescription, benefits, mobileProductList, plan.dropboxProductFamilyInt))
        }
        return plans
    }
}
