package billing2

/** An error reported by Play Billing. */
interface GoogleBillingError
