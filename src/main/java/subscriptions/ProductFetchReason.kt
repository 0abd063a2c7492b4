package subscriptions

/** Why the plans could not be fetched. */
interface ProductFetchReason
