/*
 * Failure cases for fetching subscriptions, where the subscription step and the product step carry
 * different Google error types.
 */
package billing2

import subscriptions.SubscriptionFetchReason

sealed class SubscriptionFetchResult {
    data class SubscriptionFetchFailed(val reason: SubscriptionFetchReason): SubscriptionFetchResult()

    data class GoogleSubscriptionFetchFailed(val reason: GoogleBillingError): SubscriptionFetchResult()

    data class GoogleProductFetchFailed(val reason: BillingResult): SubscriptionFetchResult()
}
