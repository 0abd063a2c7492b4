package billing.result

/**
 * Declares an unexpected billing error that occurred while handling purchases.
 */
data class UnexpectedPurchaseError(override val responseCode: Int, override val debugMessage: String) :
    BillingError
