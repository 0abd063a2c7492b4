/*
 * Same fields as FetchedMobileProduct, minus the hasProduct flag.
 */
package subscriptions

data class FetchedSubscribedProduct(
    val subscriptionId: String,
    val trialDuration: TrialDuration?,
    val duration: ProductDuration,
    val dropboxProductFamilyInt: Int
)
