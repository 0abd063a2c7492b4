package billing2

sealed class PurchaseResult {
    /**
     * The subscription/purchase failed with a billing error.
     */
    data class GoogleError(
        val error: BillingResult
    ) : PurchaseResult()

    /**
     * Singleton success case with no data; the failure case carries the BillingResult.
     */
    object Completed : PurchaseResult()
}
