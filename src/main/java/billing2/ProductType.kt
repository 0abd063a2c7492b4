/*
 * Two-value enum separating one-off in-app products from subscriptions.
 */
package billing2

enum class ProductType {
    InAppProduct,
    Subscription
}
