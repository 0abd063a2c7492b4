/*
 * Closed set of product-fetch failures, so an exhaustive when covers domain, billing and thrown
 * causes.
 */
package billing2

import subscriptions.ProductFetchReason

sealed class ProductFetchResult {
    data class ProductFetchFailed(val reason: ProductFetchReason): ProductFetchResult()

    data class GoogleFetchFailed(val reason: BillingResult): ProductFetchResult()

    data class InternalError(val reason: Throwable): ProductFetchResult()
}
