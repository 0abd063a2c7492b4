package billing.result

import billing2.BillingResult

/**
 * Represents any error response occurred during communication with the Google Play services.
 */
interface BillingError : BillingResult
