/*
 * Bundles the existing purchase token, subscription id and update mode for a subscription change.
 */
package billing2

data class GoogleBillingSubscriptionUpdateParams(
    val originalPurchaseToken: String,
    val subscriptionUpdateMode: SubscriptionUpdateMode,
    val originalSubscriptionId: String
)
