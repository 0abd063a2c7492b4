/*
 * Pairs an owned product with the SubscriptionSource describing its ownership.
 */
package billing2

data class IAPSubscription(val product: Product.OwnedProduct, val productOwnershipDetails: SubscriptionSource)
