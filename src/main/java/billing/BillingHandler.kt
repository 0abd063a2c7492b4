/*
 * Declares handling of changed purchase SKUs, with outcome and ready items reported through a
 * callback.
 */
package billing

import billing.result.BillingError

interface BillingHandler {
    fun onPurchasesChanged(
        skus: List<String>,
        callback: ProcessCallback,
    )

    interface ProcessCallback {
        fun onProcessed(result: BillingError?)
        fun onItemsReady(items: ArrayList<*>)
    }
}
