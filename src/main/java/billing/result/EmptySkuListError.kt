package billing.result

/**
 * An error returned when a success response carries an empty SKU list.
 */
object EmptySkuListError : BillingError {
    /**
     * Fixed code and message, so every empty-list failure shares one instance.
     */
    override val responseCode: Int = -100
    override val debugMessage: String = "Empty SKU list in the success response"
}
