/*
 * Wraps the Play Billing client for subscriptions: it fetches SKU details, launches purchase or
 * plan-change flows and queries owned subscriptions, reporting results through callbacks. Each
 * public entry point first checks that the Play Store package is installed, and logs a failure and
 * returns early if it is not. Client work is queued through one shared BillingManager with
 * scheduleOperation, whose block gets an onComplete callback. A purchase flow can start only for a
 * SKU already cached by onPurchasesChanged, so details must be fetched first.
 */
package billing

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import app.analytics.events.GooglePlayAction
import app.analytics3.Analytics
import billing.BillingManager.ErrorListener
import billing.BillingManager.InAppListener
import billing.BillingManager.PurchaseListener
import billing.result.BillingError
import billing.result.DetailedQuerySkuError
import billing.result.EmptySkuListError
import billing.result.ErrorResult
import billing.result.PlayStoreNotFoundError
import billing.result.UnexpectedPurchaseError
import billing2.GoogleBillingSubscriptionUpdateParams
import billing2.GoogleSubscription
import billing2.SubscriptionUpdateMode
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import threading.ThreadUtils.isMainThread

@SuppressLint("SyntheticAccessor")
class BillingClientWrapper(
    private val context: Context,
    private val listener: Analytics,
) : BillingFlow {

    /**
     * Constant passed as the last argument to every analytics call here, and exposed through
     * BillingDelegate.responseCode.
     */
    override val state: Int = 1

    /**
     * Plan-change entry point: the update params carry the old purchase token and the proration
     * choice.
     */
    override fun launchPurchaseFlow(
        originActivity: Activity,
        purchaseSku: String,
        updateParams: GoogleBillingSubscriptionUpdateParams,
        onFailure: (ErrorResult) -> Unit,
        onPurchaseResult: (GoogleSubscription) -> Unit,
        onUpdateResult: () -> Unit,
    ) {
        launchBillingFlow(
            activity = originActivity,
            sku = purchaseSku,
            updateParams = updateParams,
            onFailure = onFailure,
            onPurchaseSuccess = onPurchaseResult,
            onUpdateResult = onUpdateResult,
        )
    }

    /**
     * New subscription with no update params. The update callback is a no-op because, without
     * params, the purchase listener is always the one chosen.
     */
    override fun startSubscription(
        originActivity: Activity,
        purchaseSku: String,
        onFailure: (ErrorResult) -> Unit,
        onPurchaseResult: (GoogleSubscription) -> Unit
    ) {
        launchBillingFlow(
            activity = originActivity,
            sku = purchaseSku,
            updateParams = null,
            onFailure = onFailure,
            onPurchaseSuccess = onPurchaseResult,
            onUpdateResult = {},
        )
    }

    private fun launchBillingFlow(
        activity: Activity,
        sku: String,
        updateParams: GoogleBillingSubscriptionUpdateParams?,
        onFailure: (ErrorResult) -> Unit,
        onPurchaseSuccess: (GoogleSubscription) -> Unit,
        onUpdateResult: () -> Unit,
    ) {
        // check throws IllegalStateException off the main thread, before any callback or analytics
        // call runs.
        check(isMainThread())
        if (!isPlayServiceInstalled(context)) {
            val appStartFailureMessage = "Google Play Store not found"
            listener.logActionFailed(GooglePlayAction.PURCHASE, appStartFailureMessage, -10001, state)
            onFailure(ErrorResult(-10001, null))
            return
        }

        val flowParams = BillingFlowParams.newBuilder()

        // SKU details come only from the cache filled by PurchaseUpdateHandler. A SKU never
        // fetched through onPurchasesChanged fails here with code -100, and nothing is scheduled.
        val skuDetails = skuDetailsMap[sku] ?: let {
            onFailure(ErrorResult(-100, null))
            return
        }
        flowParams.setSkuDetails(skuDetails)

        if (updateParams != null) {
            val subscriptionUpdateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                .setOldSkuPurchaseToken(updateParams.originalPurchaseToken)
                .setReplaceSkusProrationMode(
                    when (updateParams.subscriptionUpdateMode) {
                        // WithoutProration maps to DEFERRED, so the new plan takes effect later.
                        // ChargeProratedPrice switches immediately and bills the prorated price.
                        SubscriptionUpdateMode.WithoutProration -> {
                            BillingFlowParams.ProrationMode.DEFERRED
                        }
                        SubscriptionUpdateMode.ChargeProratedPrice -> {
                            BillingFlowParams.ProrationMode.IMMEDIATE_AND_CHARGE_PRORATED_PRICE
                        }
                    }
                )
                .build()
            flowParams.setSubscriptionUpdateParams(subscriptionUpdateParams)
        }

        // Params are built before scheduling, so a missing SKU is reported synchronously rather
        // than from the queued operation.
        val billingFlowParams = flowParams.build()

        // The block runs with the billing client as its receiver. Failure paths below call
        // onComplete themselves. After a successful launch, onComplete is deferred to the
        // listener's removeSelf, so the operation stays open until a purchase result arrives.
        getOrCreateCache(context).scheduleOperation { onComplete ->
            val setupResult = this.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
            // Subscription support is checked before launching. Its debug message is wrapped in a
            // Throwable as the failure cause.
            if (setupResult.responseCode != BillingClient.BillingResponseCode.OK) {
                onFailure(ErrorResult(setupResult.responseCode, Throwable(setupResult.debugMessage)))
                onComplete()
                return@scheduleOperation
            }

            // With a non-OK launch result no listener is registered, so onComplete must be called
            // here.
            val billingResult = this.launchBillingFlow(activity, billingFlowParams)
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                onFailure(ErrorResult(billingResult.responseCode, null))
                onComplete()
                return@scheduleOperation
            }

            // In this mode the listener reports the update result instead of a new purchase
            val isUpdate = updateParams?.subscriptionUpdateMode == SubscriptionUpdateMode.WithoutProration
            // Example: updateParams with WithoutProration gives an AcknowledgeListener, which
            // reports onUpdateResult on any purchases update. ChargeProratedPrice or null
            // updateParams gives a PurchaseResultListener, which reports the new purchase itself.
            val listener = if (isUpdate) {
                AcknowledgeListener(
                    onUpdateResult = onUpdateResult,
                    onFailure = onFailure,
                    removeSelf = { listener ->
                        getOrCreateCache(context).removeListener(listener)
                        onComplete()
                    },
                )
            } else {
                PurchaseResultListener(
                    onFailure = onFailure,
                    onPurchaseResult = onPurchaseSuccess,
                    removeSelf = { listener ->
                        getOrCreateCache(context).removeListener(listener)
                        onComplete()
                    },
                )
            }

            // The listener is added only after a successful launch. It removes itself after its
            // first callback, whichever one that is.
            getOrCreateCache(context).addListener(listener)
        }
    }

    /**
     * Queries owned subscriptions. PurchasesResponseHandler receives onComplete together with the
     * success and failure callbacks.
     */
    override fun queryProducts(
        onSuccess: (List<GoogleSubscription>) -> Unit,
        onFailure: (ErrorResult) -> Unit,
    ) {
        if (!isPlayServiceInstalled(context)) {
            val appStartFailureMessage = "Google Play Store not found"
            listener.logActionFailed(GooglePlayAction.QUERY_EXISTING_SUBS, appStartFailureMessage, -10001, state)
            onFailure(ErrorResult(-10001, null))
            return
        }

        getOrCreateCache(context).scheduleOperation { onComplete ->
            val purchasesResponseHandler = PurchasesResponseHandler(onComplete, onSuccess, onFailure)

            this.queryPurchasesAsync(BillingClient.SkuType.SUBS, purchasesResponseHandler)
        }
    }

    /**
     * Fetches SKU details for skus and answers from the cache when every SKU is already there.
     * Otherwise it queries all of them as subscriptions.
     */
    override fun onPurchasesChanged(
        skus: List<String>,
        callback: BillingHandler.ProcessCallback,
    ) {
        if (!isPlayServiceInstalled(context)) {
            val appStartFailureMessage = "Google Play Store not found"
            listener.logActionFailed(GooglePlayAction.FETCH_PRICE, appStartFailureMessage, -10001, state)
            callback.onProcessed(PlayStoreNotFoundError)
            return
        }

        // The cache check is all-or-nothing: for ["a","b"] with only "a" cached, both SKUs are
        // queried again. An empty list counts as a hit and yields an empty ArrayList.
        val isCacheHit = skus.all { sku -> skuDetailsMap[sku] != null }
        if (isCacheHit) {
            // The !! holds because the all check just confirmed that each entry is present.
            val items = skus.map { sku ->
                skuDetailsMap[sku]!!
            }
            callback.onItemsReady(ArrayList(items))
            return
        }

        // Logged only when a network query follows, not on cache hits.
        listener.logStep(state)

        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skus)
            .setType(BillingClient.SkuType.SUBS)
            .build()

        getOrCreateCache(context).scheduleOperation { onComplete ->
            val handler = PurchaseUpdateHandler(
                skuDetailsUpdatedListener = callback,
                onComplete = onComplete,
            )

            this.querySkuDetailsAsync(params, handler)
        }
    }

    /**
     * Handles the SKU details response. On success it caches and logs each item; otherwise it maps
     * the response code to an error. Every branch ends by calling onComplete once.
     */
    private inner class PurchaseUpdateHandler(
        private val skuDetailsUpdatedListener: BillingHandler.ProcessCallback,
        private val onComplete: () -> Unit,
    ) : SkuDetailsResponseListener {
        override fun onSkuDetailsResponse(
            result: com.android.billingclient.api.BillingResult,
            items: List<SkuDetails>?,
        ) {

            when (result.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // An OK response with no items is treated as an error, so callers never
                    // receive an empty success from the network.
                    if (items.isNullOrEmpty()) {
                        notifyError(EmptySkuListError)
                        onComplete()
                        return
                    }
                    // Entries are keyed by the returned sku, so later launchBillingFlow lookups by
                    // the same string find them. Existing entries are overwritten.
                    items.forEach { skuDetail ->
                        skuDetailsMap[skuDetail.sku] = skuDetail
                        listener.logPurchase(
                            subscriptionId = skuDetail.sku,
                            priceMicro = skuDetail.priceAmountMicros.toString(),
                            currencyCode = skuDetail.priceCurrencyCode,
                            trialPeriod = skuDetail.freeTrialPeriod,
                            subscriptionPeriod = skuDetail.subscriptionPeriod,
                        )
                    }
                    skuDetailsUpdatedListener.onItemsReady(ArrayList(items))
                    onComplete()
                }
                // These listed codes become DetailedQuerySkuError. Any other non-OK code falls
                // through to UnexpectedPurchaseError below.
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
                BillingClient.BillingResponseCode.SERVICE_TIMEOUT,
                BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                BillingClient.BillingResponseCode.DEVELOPER_ERROR,
                BillingClient.BillingResponseCode.ERROR -> {
                    notifyError(DetailedQuerySkuError(result.responseCode, result.debugMessage))
                    onComplete()
                }
                else -> {
                    notifyError(UnexpectedPurchaseError(result.responseCode, result.debugMessage))
                    onComplete()
                }
            }
        }

        /**
         * Logs the failure under FETCH_PRICE with the error's own code and message before passing
         * it to the callback.
         */
        private fun notifyError(error: BillingError) {
            listener.logActionFailed(GooglePlayAction.FETCH_PRICE, error.debugMessage, error.responseCode, state)
            skuDetailsUpdatedListener.onProcessed(error)
        }
    }

    @SuppressLint("SyntheticAccessor")
    companion object {

        /**
         * Single BillingManager shared by all wrapper instances, created lazily by
         * getOrCreateCache.
         */
        private var instance: BillingManager? = null
        /**
         * SKU details cache keyed by sku and shared by all instances. It is filled only by
         * PurchaseUpdateHandler and never cleared here.
         */
        private val skuDetailsMap = mutableMapOf<String, SkuDetails>()
        /**
         * Last purchase list stored by PurchaseResultListener, used to tell a new purchase from
         * ones already reported.
         */
        @JvmStatic
        var purchases: List<Purchase> = emptyList()

        /**
         * Synchronized on the companion, so concurrent first calls create only one manager. The
         * context from the first call is the one kept.
         */
        fun getOrCreateCache(context: Context): BillingManager {
            synchronized(this) {
                return instance ?: BillingManager(context).also {
                    instance = it
                }
            }
        }

        /**
         * Converts a purchase to GoogleSubscription. single() throws unless the purchase lists
         * exactly one sku.
         */
        fun Purchase.toPurchaseRecord(): GoogleSubscription {
            return GoogleSubscription(
                purchaseTime = purchaseTime,
                packageName = packageName,
                subscriptionId = skus.single(),
                developerPayloadToken = developerPayload,
                token = purchaseToken,
                rawSubData = originalJson,
            )
        }
    }

    /**
     * Used for deferred plan changes. Any purchases update counts as success of the update, and a
     * billing result counts as failure. Either way it detaches itself, which also calls the
     * scheduled operation's onComplete.
     */
    class AcknowledgeListener(
        private val onUpdateResult: () -> Unit,
        private val onFailure: (ErrorResult) -> Unit,
        private val removeSelf: (PurchaseListener) -> Unit,
    ) : ErrorListener {
        override fun onBillingResult(billingResult: BillingResult) {
            onFailure(ErrorResult(billingResult.responseCode, null))
            removeSelf(this)
        }

        override fun onPurchasesReceived(newPurchases: List<Purchase>) {
            onUpdateResult()
            removeSelf(this)
        }
    }

    /**
     * Reports the first purchase not present in the stored purchases list, or failure code -100
     * when there is none.
     */
    class PurchaseResultListener(
        private val onFailure: (ErrorResult) -> Unit,
        private val onPurchaseResult: (GoogleSubscription) -> Unit,
        private val removeSelf: (PurchaseListener) -> Unit,
    ) : InAppListener {
        override fun onBillingResult(billingResult: BillingResult) {
            onFailure(ErrorResult(billingResult.responseCode, null))
            removeSelf(this)
        }

        override fun onPurchasesReceived(newPurchases: List<Purchase>) {
            // Only purchases not seen in the previous update count as the result
            val purchase = (newPurchases - purchases).firstOrNull()
            // Example: stored [A] and new [A, B] gives B. New [A] alone gives null, which fails
            // with -100 and leaves the stored list unchanged.
            if (purchase == null) {
                onFailure(ErrorResult(-100, null))
            } else {
                // Stored only on success, so the next flow compares against this list.
                purchases = newPurchases
                onPurchaseResult(purchase.toPurchaseRecord())
            }
            // Removal runs on both branches, and through removeSelf it also calls the scheduled
            // operation's onComplete.
            removeSelf(this)
        }
    }
}

/**
 * Returns true when the Play Store package is present. getPackageInfo throws NameNotFoundException
 * otherwise, which maps to false.
 */
private fun isPlayServiceInstalled(context: Context): Boolean {
    val packageManager = context.packageManager
    return try {
        packageManager.getPackageInfo("com.android.vending", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
