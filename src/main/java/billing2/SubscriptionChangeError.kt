/*
 * Reasons a plan change can fail: already on both plans, not on the original plan, or a
 * GoogleBillingError.
 */
package billing2

sealed class SubscriptionChangeError {
    data class SubscribedToBothPlansAlready(val originalSku: String, val sku: String) : SubscriptionChangeError()

    data class NotSubscribedToOriginalPlan(val originalSku: String) : SubscriptionChangeError()

    data class GoogleError(val error: GoogleBillingError) : SubscriptionChangeError()
}
