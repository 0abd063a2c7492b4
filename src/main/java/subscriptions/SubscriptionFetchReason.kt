package subscriptions

/** Why the user's subscriptions could not be fetched. */
interface SubscriptionFetchReason
