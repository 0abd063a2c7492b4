package billing

import billing.result.BillingError
import com.android.billingclient.api.Purchase

interface BillingHandler {
    fun onPurchasesChanged(
        purchases: List<Purchase>,
        skuHandler: SkuDetailsHandler.SkuDetailsCallback
    )

    interface ProcessCallback {
        fun onProcessed(result: BillingError?)
        // Items come as an untyped list, so the receiver must know the element type.
        fun onItemsReady(items: ArrayList<*>)
    }
}
