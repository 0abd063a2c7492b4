/*
 * Closed set of three singleton billing periods: yearly, monthly and one-time.
 */
package subscriptions

sealed class ProductDuration {
    object YearlyDuration : ProductDuration()
    object MonthlyDuration : ProductDuration()
    object OneTimeDuration : ProductDuration()
}
