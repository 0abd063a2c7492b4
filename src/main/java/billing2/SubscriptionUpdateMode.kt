/*
 * Chooses between prorated charging and no proration for a subscription change; both cases are
 * singletons.
 */
package billing2

sealed class SubscriptionUpdateMode {
    object ChargeProratedPrice: SubscriptionUpdateMode()

    object WithoutProration: SubscriptionUpdateMode()
}
