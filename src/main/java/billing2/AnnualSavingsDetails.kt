/*
 * Immutable value with three strings for an annual-savings display, compared by value.
 */
package billing2

data class AnnualSavingsDetails(
    val monthlyPrice: String,
    val percentageSavings: String,
    val dollarSavingsWithCurrency: String
)
