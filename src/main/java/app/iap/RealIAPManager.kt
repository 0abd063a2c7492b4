/*
 * Connects the backend's plan and subscription data with Google Play billing, producing the types
 * the purchase UI consumes. startPlanChange returns a flow that walks PurchaseState steps, running
 * each step on the io or main context and emitting one event per state until a step yields no
 * follow-up. refreshEntitlements fetches backend plans first, then Google SKU details for their
 * product ids, and buildStorefront joins the two by subscription id. fetchActivePurchases joins
 * the subscription source's products with Google purchases and their SKU details in the same way.
 * Companion functions forward single purchase steps to the instance helpers, and private
 * extensions map backend durations to billing types.
 */
package app.iap

import app.coroutines.DispatcherSet
import app.coroutines.context.contextElementFor
import app.format.withCurrencySymbol
import billing2.AnnualSavingsDetails
import billing2.BillingDuration
import billing2.ErrorKind
import billing2.GoogleSkuDetails
import billing2.GoogleSubscription
import billing2.IAPStorefront
import billing2.IAPSubscription
import billing2.IAPSubscriptionDetails
import billing2.NetworkError
import billing2.Plan
import billing2.Product
import billing2.ProductPricingDetails
import billing2.ProductFetchResult
import billing2.Result
import billing2.SubscriptionChangeError
import billing2.SubscriptionFetchResult
import billing2.TimeDuration
import subscriptions.FetchedMobilePlan
import subscriptions.FetchedSubscribedProduct
import subscriptions.MobilePlanUpgrader
import subscriptions.PlanRepository
import subscriptions.ProductDuration
import subscriptions.SubscriptionSource
import subscriptions.TrialDuration
import purchase.state.PurchaseState
import android.app.Activity
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import kotlin.math.floor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import billing.PurchaseFlowEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import purchase.state.Effectful

/**
 * Converts [FetchedMobilePlan] types to the [Plan] type needed by the UI.
 */
class RealIAPManager(
    private val planFetcher: PlanRepository,
    private val cacheStore: SubscriptionSource,
    internal val billing: GoogleBillingManager,
    internal val cache: MobilePlanUpgrader,
    purchaseStore: IapEventListener,
    private val dispatchers: DispatcherSet,
) : BillingActions {

    val purchaseStore: IapEventListener = purchaseStore

    /**
     * Both contexts add the element that contextElementFor builds for this manager. Steps that
     * take the Activity use mainContext and all other steps use ioContext.
     */
    private val ioContext = dispatchers.io + contextElementFor(this)
    private val mainContext = dispatchers.main + contextElementFor(this)

    /**
     * The flow is cold, so each collection restarts the walk from PurchasePlan(plan). The helpers
     * switch context and only return the next state, and the loop then emits in the collector's
     * context; emitting from inside withContext would break the flow's context rule.
     */
    override fun startPlanChange(
        activity: Activity,
        plan: String,
    ): Flow<PurchaseFlowEvent> {
        val initialState = PurchaseState.PlanIntent.PurchasePlan(plan)
        return flow {
            // Walks the purchase states until a step reports no follow-up state
            var state: Effectful? = initialState
            while (state != null) {
                // A plan intent has no effect of its own: the walk reports that it started.
                emit(if (state is PurchaseState.PlanIntent) PurchaseFlowEvent.Started else state.toEffect())
                // The first matching branch wins, so the PurchaseSuccess and NoOp cases must
                // stay above the general Completed case. Any other state, including failures, is
                // emitted once and then ends the flow.
                state = when (state) {
                    is PurchaseState.PlanIntent -> start(state)
                    is PurchaseState.ConfirmState.PurchasePlanReady -> launchNewPurchase(activity, state)
                    is PurchaseState.ConfirmState.ChangePlanReady -> launchPlanChange(activity, state)
                    is PurchaseState.PrepareState.ReadyState -> submitToBackend(state)
                    is PurchaseState.ValidationState.ValidatedState -> syncPurchases(state)
                    is PurchaseState.PurchaseOutcome.PurchaseCompleted.PurchaseSuccessState -> completeNewPurchase(state)
                    is PurchaseState.PurchaseOutcome.PurchaseCompleted.NoOpState -> completePlanChange(state)
                    is PurchaseState.PurchaseOutcome.PurchaseCompleted -> complete(state)
                    else -> null
                }
            }
        }
    }

    /**
     * Runs validatePurchaseState on the io context, passing this manager as its first argument.
     */
    private suspend fun start(state: PurchaseState.PlanIntent): Effectful? =
        withContext(ioContext) { validatePurchaseState(this@RealIAPManager, state) }

    private suspend fun launchNewPurchase(
        activity: Activity,
        state: PurchaseState.ConfirmState.PurchasePlanReady,
    ): Effectful? =
        withContext(mainContext) { purchaseGooglePlan(activity, state) }

    private suspend fun launchPlanChange(
        activity: Activity,
        state: PurchaseState.ConfirmState.ChangePlanReady,
    ): Effectful? =
        withContext(mainContext) { changeGooglePlan(activity, state) }

    private suspend fun submitToBackend(state: PurchaseState.PrepareState.ReadyState): Effectful? =
        withContext(ioContext) { preconfirmExistingSubs(state) }

    /**
     * The received state is not used: purchases are restored, and let turns the Unit result into
     * null, which ends the walk.
     */
    private suspend fun complete(state: PurchaseState.PurchaseOutcome.PurchaseCompleted): Effectful? =
        withContext(ioContext) { restorePurchases().let { null } }

    private suspend fun completeNewPurchase(state: PurchaseState.PurchaseOutcome.PurchaseCompleted.PurchaseSuccessState): Effectful? =
        withContext(ioContext) { confirmUpgradePostPurchase(state) }

    /**
     * Ends the walk in the same way as complete, after restoring purchases.
     */
    private suspend fun completePlanChange(state: PurchaseState.PurchaseOutcome.PurchaseCompleted.NoOpState): Effectful? =
        withContext(ioContext) { restorePurchases().let { null } }

    /**
     * Runs without a context switch. A Google query failure becomes a failed preparation, which
     * the loop emits as the last state.
     */
    private suspend fun syncPurchases(state: PurchaseState.ValidationState.ValidatedState): Effectful =
        when (val result = billing.queryPurchases()) {
            is Result.Failure -> PurchaseState.PrepareState.GooglePrepareFailedState(SubscriptionChangeError.GoogleError(result.error))
            is Result.Success -> state.validate(result.payload)
        }

    /**
     * Each failure is returned as a Result.Failure and never thrown, so the call fails at the
     * first step that goes wrong and skips the Google query if the backend fails.
     */
    override suspend fun refreshEntitlements(): Result<IAPStorefront, Any> {
        try {
            // First fetch plans from our back-end, fast response
            val fetchProductResult = planFetcher.getPlanProducts()
            // A backend network error keeps its message as a billing2 NetworkError, so callers can
            // tell connectivity problems apart from other backend errors, which are wrapped as
            // ProductFetchFailed.
            if (fetchProductResult is Result.Failure) {
                val error = fetchProductResult.error
                return Result.Failure(
                    if (error is ErrorKind.NetworkError) NetworkError(error.errorMessage)
                    else ProductFetchResult.ProductFetchFailed(error)
                )
            }
            // The cast cannot fail, because the Failure case has already returned.
            val responsePlans = (fetchProductResult as Result.Success<List<FetchedMobilePlan>>).payload

            // Then fetch SKU info from Google for these plans
            val productIds = responsePlans.map { it.products.map { it.subscriptionId } }.flatten()

            val q = billing.queryProductDetails(productIds)
            if (q is Result.Failure) {
                return Result.Failure(ProductFetchResult.GoogleFetchFailed(q.error))
            }
            val skus = (q as Result.Success<List<GoogleSkuDetails>>).payload

            // Plans whose products have no matching SKU still appear in the storefront, but with
            // an empty product list.
            return buildStorefront(responsePlans, skus)
                .run { Result.Success(this) }
        } catch (err: CancellationException) {
            throw err
        } catch (err: Throwable) {
            return Result.Failure(ProductFetchResult.InternalError(err))
        }
    }

    /**
     * The order is backend products, then Google purchases, then Google SKU details for the
     * purchased ids, and the first failure returns. This method has no try block, so exceptions
     * propagate to the caller.
     */
    override suspend fun fetchActivePurchases(): Result<IAPSubscriptionDetails, Any> {
        val subAllProductsResult = cacheStore.getSubscriptionProducts()

        val fetchedSubs = when (subAllProductsResult) {
            is Result.Success -> subAllProductsResult.payload
            is Result.Failure -> return Result.Failure(
                when (val f = subAllProductsResult.error) {
                    is ErrorKind.NetworkError -> NetworkError(f.errorMessage)
                    else -> SubscriptionFetchResult.SubscriptionFetchFailed(f)
                }
            )
        }
        // associateBy keeps the last element for a repeated id, so duplicate subscription ids
        // collapse to one entry in each map.
        val subsMap = fetchedSubs.associateBy { it.subscriptionId }

        val purchases: List<GoogleSubscription> = when (val q = billing.queryPurchases()) {
            is Result.Success -> q.payload
            is Result.Failure -> return Result.Failure(SubscriptionFetchResult.GoogleSubscriptionFetchFailed(q.error))
        }

        val purchasesMap = purchases.associateBy { it.subscriptionId }

        val unmatchedProducts = ArrayList<FetchedSubscribedProduct>()
        val unmatchedPurchases = ArrayList<GoogleSubscription>()
        val matched = ArrayList<Pair<FetchedSubscribedProduct, GoogleSubscription>>()
        // The set union visits each id once. For example, backend {a, b} and Google {b, c} give b
        // as matched, a as unmatched product and c as unmatched purchase.
        for (id in (subsMap.keys + purchasesMap.keys).toList()) {
            val purchase = purchasesMap[id]
            val product = subsMap[id]
            if (purchase != null && product != null) {
                matched.add(Pair(product, purchase))
            } else if (product != null) {
                unmatchedProducts.add(product)
            } else if (purchase != null) {
                unmatchedPurchases.add(purchase)
            }
        }

        // With no Google purchases there is nothing to price, so the second Google query is
        // skipped and every product ends up without pricing.
        val activeGoogleSubsResult = if (purchases.isEmpty()) {
            emptyList<GoogleSkuDetails>()
        } else {
            when (val a = billing.queryProductDetails(purchases.map { it.subscriptionId })) {
                is Result.Success -> a.payload
                is Result.Failure -> return Result.Failure(SubscriptionFetchResult.GoogleProductFetchFailed(a.error))
            }
        }

        val skuDetailsMap = activeGoogleSubsResult.associateBy { it.sku }

        // Every backend product becomes an IAPSubscription, owned or not. Pricing is null when
        // Google returned no details for its id, and the source is Google Play only when a
        // purchase with the same id exists; otherwise it counts as subscribed directly.
        val allSubs = fetchedSubs.map {
            val sku = skuDetailsMap[it.subscriptionId]
            val googleSub = purchasesMap[it.subscriptionId]
            IAPSubscription(
                Product.OwnedProduct(
                    it.subscriptionId,
                    it.trialDuration?.toPricing(),
                    it.duration.toProductType(),
                    it.dropboxProductFamilyInt,
                    sku?.let { details ->
                        ProductPricingDetails(
                            details.formattedPrice,
                            details.priceCurrencyCode,
                            details.priceInMicros,
                            null,
                        )
                    },
                ),
                if (googleSub != null) {
                    // The purchase token from Google is carried along with the subscription id.
                    billing2.SubscriptionSource.SubscribedViaGooglePlay(it.subscriptionId, googleSub.token)
                } else {
                    billing2.SubscriptionSource.SubscribedDirectly
                },
            )
        }

        // Only Google purchases without a backend product are reported beside the subscriptions.
        val result = IAPSubscriptionDetails(allSubs, unmatchedPurchases)
        return Result.Success(result)
    }

    /**
     * The backend's active subscription is requested first, then the subscription source's
     * subscription. Neither value is returned, and run ignores its receiver.
     */
    override suspend fun restorePurchases() {
        planFetcher.getActiveSubscription()
            .run { cacheStore.getSubscription() }
    }

    companion object {
        // The steps that purchaseProduct walks, each handed to its helper.
        internal suspend fun validateRequest(iapManager: RealIAPManager, request: PurchaseState.PlanIntent) =
            validatePurchaseState(iapManager, request)

        /**
         * Performs the same query and mapping as syncPurchases, but takes the manager as an
         * argument and returns the narrower PrepareState type.
         */
        internal suspend fun fetchSkuDetails(
            iapManager: RealIAPManager,
            validation: PurchaseState.ValidationState.ValidatedState,
        ): PurchaseState.PrepareState = when (val q = iapManager.billing.queryPurchases()) {
            is Result.Success -> validation.validate(q.payload)
            is Result.Failure -> PurchaseState.PrepareState.GooglePrepareFailedState(SubscriptionChangeError.GoogleError(q.error))
        }

        internal suspend fun acknowledgeItem(iapManager: RealIAPManager, prepare: PurchaseState.PrepareState.ReadyState) =
            iapManager.preconfirmExistingSubs(prepare)

        internal suspend fun launchPurchaseFlow(activity: Activity, iapManager: RealIAPManager, confirm: PurchaseState.ConfirmState.ChangePlanReady) =
            iapManager.changeGooglePlan(activity, confirm)

        internal suspend fun launchSubscriptionFlow(activity: Activity, iapManager: RealIAPManager, confirm: PurchaseState.ConfirmState.PurchasePlanReady) =
            iapManager.purchaseGooglePlan(activity, confirm)

        /**
         * Forwards the success state to confirmUpgradePostPurchase.
         */
        internal suspend fun queryPurchases(
            iapManager: RealIAPManager,
            success: PurchaseState.PurchaseOutcome.PurchaseCompleted.PurchaseSuccessState,
        ) = iapManager.confirmUpgradePostPurchase(success)

        /**
         * Plan order and each plan's product order are kept. Products that Google returned no SKU
         * for are dropped.
         */
        private fun buildStorefront(
            plans: List<FetchedMobilePlan>,
            skus: List<GoogleSkuDetails>,
        ): IAPStorefront {
            val mappedPlans = plans.map { plan ->
                val skuMap = skus.associateBy { it.sku }
                val products = ArrayList<Product>()
                // Only monthly products that have SKU details are candidates, so the yearly
                // comparison always looks up a priced monthly SKU.
                val monthlyProducts = plan.products
                    .filter { skuMap.containsKey(it.subscriptionId) }
                    .filter { it.duration == ProductDuration.MonthlyDuration }
                for (product in plan.products) {
                    val sku = skuMap[product.subscriptionId] ?: continue
                    // Yearly products are compared against the plan's first monthly product
                    val annualSavingsDetails = if (product.duration == ProductDuration.YearlyDuration) {
                        val monthlySku = skuMap[monthlyProducts.first().subscriptionId]!!
                        val monthlyPrice = sku.priceInMicros.toDouble() / 12
                        val monthlyComparison = monthlySku.priceInMicros.toDouble()
                        val hundred = 100.0
                        // floor truncates, so a saving of 16.67% is shown as 16, never rounded up.
                        val percentSaved =
                            floor(hundred - monthlyPrice / monthlyComparison * hundred).toInt().toString()
                        // The default locale sets the separators, and DOWN truncates the value to
                        // two places, so 9.999 is shown as 9.99.
                        val numberInstance = NumberFormat.getNumberInstance()
                        numberInstance.maximumFractionDigits = 2
                        numberInstance.minimumFractionDigits = 2
                        numberInstance.roundingMode = RoundingMode.DOWN
                        // Currency.getInstance throws for an unknown code, and refreshEntitlements
                        // then turns that exception into InternalError. The symbol is localised
                        // for the default locale.
                        val symbol = Currency.getInstance(sku.priceCurrencyCode).symbol
                        val totalSaved =
                            numberInstance.format((monthlySku.priceInMicros * 12 - sku.priceInMicros) / 1E06)
                        AnnualSavingsDetails(
                            withCurrencySymbol(symbol, numberInstance.format(monthlyPrice / 1E06)),
                            percentSaved,
                            withCurrencySymbol(symbol, totalSaved),
                        )
                    } else {
                        null
                    }
                    val pricing = ProductPricingDetails(
                        sku.formattedPrice,
                        sku.priceCurrencyCode,
                        sku.priceInMicros,
                        annualSavingsDetails = annualSavingsDetails,
                    )
                    products.add(
                        if (product.hasProduct) {
                            Product.OwnedProduct(
                                product.subscriptionId,
                                product.trialDuration?.toPricing(),
                                product.duration.toProductType(),
                                product.dropboxProductFamilyInt,
                                pricing,
                            )
                        } else {
                            Product.PurchasableProduct(
                                product.subscriptionId,
                                product.trialDuration?.toPricing(),
                                product.duration.toProductType(),
                                product.dropboxProductFamilyInt,
                                pricing,
                            )
                        }
                    )
                }

                Plan(
                    dropboxProductFamilyInt = plan.dropboxProductFamilyInt,
                    planName = plan.planName,
                    subtitle = plan.planSubtitle,
                    description = plan.planDescription,
                    products = products,
                    benefits = plan.planBenefits,
                )
            }

            return IAPStorefront(mappedPlans)
        }

        /**
         * The when is exhaustive, so adding a ProductDuration value stops compilation until it is
         * mapped here.
         */
        private fun ProductDuration.toProductType(): BillingDuration = when (this) {
            ProductDuration.YearlyDuration -> BillingDuration.AnnualBilling
            ProductDuration.MonthlyDuration -> BillingDuration.MonthlyBilling
            ProductDuration.OneTimeDuration -> BillingDuration.OtherBilling
        }

        /**
         * Callers use ?., so a missing trial stays null, while NoTrial maps to Unspecified.
         */
        private fun TrialDuration.toPricing(): TimeDuration = when (this) {
            is TrialDuration.Months -> TimeDuration.Months(timeDuration)
            is TrialDuration.Years -> TimeDuration.Years(timeDuration)
            is TrialDuration.Weeks -> TimeDuration.Weeks(timeDuration)
            is TrialDuration.Days -> TimeDuration.Days(timeDuration)
            TrialDuration.NoTrial -> TimeDuration.Unspecified
        }
    }
}
