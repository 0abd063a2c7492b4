package billing.result

/**
 * An error occurred during retrieval of supplied Sku's.
 */
data class DetailedQuerySkuError(override val responseCode: Int, override val debugMessage: String) :
        BillingError
