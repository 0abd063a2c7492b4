/*
 * Closed set of three billing periods, each a singleton compared by identity.
 */
package billing2

sealed class BillingDuration {
    object AnnualBilling : BillingDuration()
    object MonthlyBilling : BillingDuration()
    object OtherBilling : BillingDuration()
}
