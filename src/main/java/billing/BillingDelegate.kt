/*
 * Adapts a BillingFlow to the GoogleBillingManager interface. Purchase launches are routed by
 * whether update params are given, and failures are rewrapped as GoogleFailure. The callback-based
 * SKU and purchase queries become suspend functions through suspendCoroutine, each resumed from
 * whichever callback the delegate invokes.
 */
package billing

import android.app.Activity
import app.crash.CrashReporter
import app.iap.GoogleBillingManager
import app.icons.toProductDetails
import billing.result.BillingError
import billing.result.SkuFetchError
import billing2.BillingResult
import billing2.GoogleBillingError
import billing2.GoogleBillingManagerInternalError
import billing2.GoogleBillingSubscriptionUpdateParams
import billing2.GoogleFailure
import billing2.GoogleSkuDetails
import billing2.GoogleSubscription
import billing2.Result
import com.android.billingclient.api.SkuDetails
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BillingDelegate(
    private val delegate: BillingFlow,
) : GoogleBillingManager {

    override fun launchPurchaseFlow(
        activity: Activity,
        sku: String,
        updateParams: GoogleBillingSubscriptionUpdateParams?,
        onFailure: (GoogleFailure) -> Unit,
        onPurchaseSuccess: (GoogleSubscription) -> Unit,
        onSubscriptionUpdateResult: () -> Unit,
    ) {
        // Non-null updateParams starts a plan change; null starts a new subscription. let returns
        // Unit here, so the elvis branch runs only when updateParams is null.
        updateParams?.let {
            delegate.launchPurchaseFlow(
                originActivity = activity,
                purchaseSku = sku,
                updateParams = updateParams,
                onFailure = { onFailure(GoogleFailure(it.responseCode, it.cause)) },
                onPurchaseResult = onPurchaseSuccess,
                onUpdateResult = onSubscriptionUpdateResult,
            )
        } ?: delegate.startSubscription(
            originActivity = activity,
            purchaseSku = sku,
            onFailure = { onFailure(GoogleFailure(it.responseCode, it.cause)) },
            onPurchaseResult = onPurchaseSuccess,
        )
    }

    /**
     * Forwards the delegate's state value.
     */
    override val responseCode: Int
        get() = delegate.state

    override suspend fun queryProductDetails(skuList: List<String>): Result<List<GoogleSkuDetails>, BillingResult> {
        // The coroutine stays suspended until the delegate calls onItemsReady or onProcessed.
        return suspendCoroutine { continuation ->
            val callback = object : BillingHandler.ProcessCallback {
                override fun onItemsReady(result: ArrayList<*>) {
                    val detailsResult = try {
                        // Every item must be a SkuDetails. A failed cast or mapping error is
                        // reported to CrashReporter and returned as an internal error rather than
                        // thrown to the caller.
                        Result.Success(result.map { toProductDetails(it as SkuDetails) })
                    } catch (e: Throwable) {
                        CrashReporter.reportException("Exception handling onQuerySkuDetailsSuccess result", e, true)
                        Result.Failure(GoogleBillingManagerInternalError())
                    }
                    continuation.resume(detailsResult)
                }
                // A null error is replaced with an internal error, so the failure result always
                // holds a value.
                override fun onProcessed(result: BillingError?) = continuation.resume(Result.Failure(result ?: GoogleBillingManagerInternalError()))
            }
            delegate.onPurchasesChanged(skus = skuList, callback = callback)
        }
    }

    override suspend fun queryPurchases(): Result<List<GoogleSubscription>, GoogleBillingError> {
        // Failures keep the delegate's response code and cause, wrapped as
        // SkuFetchError.GoogleFetchError.
        return suspendCoroutine { continuation ->
            delegate.queryProducts(
                onSuccess = { subs -> continuation.resume(Result.Success(subs)) },
                onFailure = { failure -> continuation.resume(Result.Failure(SkuFetchError.GoogleFetchError(failure.responseCode, failure.cause))) },
            )
        }
    }
}
