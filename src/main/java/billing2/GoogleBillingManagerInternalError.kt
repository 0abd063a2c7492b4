package billing2

/**
 * This BillingResult can be returned for GoogleBillingManager errors outside of the Google BillingResult workings.
 */
data class GoogleBillingManagerInternalError(
    override val responseCode: Int = -200,
    override val debugMessage: String = "Exception handling onQuerySkuDetailsSuccess result"
) : BillingResult
