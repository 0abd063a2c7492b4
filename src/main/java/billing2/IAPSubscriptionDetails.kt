/*
 * Groups IAPSubscription entries with the Google subscriptions kept as unmatched.
 */
package billing2

data class IAPSubscriptionDetails(val subscriptions: List<IAPSubscription>, val unmatchedGoogleSubscriptions: List<GoogleSubscription>)
