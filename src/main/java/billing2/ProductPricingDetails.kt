/*
 * Holds a product's price as display text, currency code and micro-units, plus optional annual
 * savings, with hand-written equality, hashing and text over all four. Only formattedPrice is
 * public, and the internal constructor limits creation to this module.
 */
package billing2

class ProductPricingDetails internal constructor(
    val formattedPrice: String,
    private val priceCurrencyCode: String,
    private val priceInMicros: Long,
    private val annualSavingsDetails: AnnualSavingsDetails?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductPricingDetails) return false

        if (formattedPrice != other.formattedPrice) return false
        if (priceCurrencyCode != other.priceCurrencyCode) return false
        if (priceInMicros != other.priceInMicros) return false
        if (annualSavingsDetails != other.annualSavingsDetails) return false

        return true
    }

    override fun hashCode(): Int {
        var result = formattedPrice.hashCode()
        result = 31 * result + priceCurrencyCode.hashCode()
        // Long.hashCode folds the 64-bit micros into an Int by XORing its high and low halves.
        result = 31 * result + priceInMicros.hashCode()
        result = 31 * result + (annualSavingsDetails?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductPricingDetails(formattedPrice=$formattedPrice, priceCurrencyCode=$priceCurrencyCode, priceInMicros=$priceInMicros, annualSavingsDetails=$annualSavingsDetails)"
    }
}
