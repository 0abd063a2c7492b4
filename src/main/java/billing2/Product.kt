/*
 * Models a subscription product in one of two states, available to buy or already owned, both
 * keyed by subscriptionId. Each subclass defines equality, hashing and text over its five fields
 * by hand. An owned product may lack pricing while a purchasable one may not, and either may lack
 * a trial duration.
 */
package billing2

/**
 * Sealed, so every subclass is one of the two here and a when over Product can be exhaustive.
 */
sealed class Product {
    abstract val subscriptionId: String

    class PurchasableProduct(
        override val subscriptionId: String,
        private val trialDuration: TimeDuration?,
        private val billingDuration: BillingDuration,
        private val dropboxProductFamilyInt: Int,
        val productPricingDetails: ProductPricingDetails
    ) : Product() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Equality is per subclass: a PurchasableProduct never equals an OwnedProduct, even
            // with identical field values, because each checks only for its own type.
            if (other !is PurchasableProduct) return false
            if (subscriptionId != other.subscriptionId) return false
            if (trialDuration != other.trialDuration) return false
            // BillingDuration values are singleton objects, so this compares by identity.
            if (billingDuration != other.billingDuration) return false
            if (dropboxProductFamilyInt != other.dropboxProductFamilyInt) return false
            if (productPricingDetails != other.productPricingDetails) return false
            return true
        }

        /**
         * For two fields a and b the value is 31 * hash(a) + hash(b), and the same step repeats
         * for each later field.
         */
        override fun hashCode(): Int {
            var result = subscriptionId.hashCode()
            // A missing trial duration contributes 0 in place of a hash.
            result = 31 * result + (trialDuration?.hashCode() ?: 0)
            result = 31 * result + billingDuration.hashCode()
            result = 31 * result + dropboxProductFamilyInt.hashCode()
            result = 31 * result + productPricingDetails.hashCode()
            return result
        }

        override fun toString(): String {
            return "PurchasableProduct(subscriptionId=$subscriptionId, trialDuration=$trialDuration, billingDuration=$billingDuration, dropboxProductFamilyInt=$dropboxProductFamilyInt, productPricingDetails=$productPricingDetails)"
        }
    }

    class OwnedProduct(
        override val subscriptionId: String,
        private val trialDuration: TimeDuration?,
        private val billingDuration: BillingDuration,
        private val dropboxProductFamilyInt: Int,
        val productPricingDetails: ProductPricingDetails?
    ) : Product() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OwnedProduct) return false
            if (subscriptionId != other.subscriptionId) return false
            if (trialDuration != other.trialDuration) return false
            if (billingDuration != other.billingDuration) return false
            if (dropboxProductFamilyInt != other.dropboxProductFamilyInt) return false
            // Null pricing on both sides counts as equal; null against a value does not.
            if (productPricingDetails != other.productPricingDetails) return false

            return true
        }

        override fun hashCode(): Int {
            var result = subscriptionId.hashCode()
            result = 31 * result + (trialDuration?.hashCode() ?: 0)
            result = 31 * result + billingDuration.hashCode()
            result = 31 * result + dropboxProductFamilyInt.hashCode()
            // Missing pricing contributes 0, matching the null case in equals.
            result = 31 * result + (productPricingDetails?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OwnedProduct(subscriptionId=$subscriptionId, trialDuration=$trialDuration, billingDuration=$billingDuration, dropboxProductFamilyInt=$dropboxProductFamilyInt, productPricingDetails=$productPricingDetails)"
        }
    }
}
