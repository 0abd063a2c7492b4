/*
 * One purchasable product with an id, an optional trial, a billing period, an integer family value
 * and a hasProduct flag.
 */
package subscriptions

data class FetchedMobileProduct(
    val subscriptionId: String,
    val trialDuration: TrialDuration?,
    val duration: ProductDuration,
    val dropboxProductFamilyInt: Int,
    val hasProduct: Boolean
)
