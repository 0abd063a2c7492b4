/*
 * Tells how a subscription was bought: directly, as one shared object, or through Google Play,
 * identified by sku and purchase token.
 */
package billing2

sealed class SubscriptionSource {
    object SubscribedDirectly : SubscriptionSource()
    class SubscribedViaGooglePlay internal constructor(
        private val sku: String,
        private val purchaseToken: String
    ) : SubscriptionSource() {
        /**
         * Two Google Play sources are equal only when both sku and purchaseToken match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SubscribedViaGooglePlay) return false

            if (sku != other.sku) return false
            if (purchaseToken != other.purchaseToken) return false

            return true
        }

        override fun hashCode(): Int {
            var result = sku.hashCode()
            result = 31 * result + purchaseToken.hashCode()
            return result
        }

        /**
         * The text form includes the purchase token as well as the sku.
         */
        override fun toString(): String {
            return "SubscribedViaGooglePlay(sku=$sku, purchaseToken=$purchaseToken)"
        }
    }
}
