/*
 * Sealed error type for the purchase flow; GoogleError wraps a GoogleFailure.
 */
package billing2

sealed class PurchaseFlowError {
    data class GoogleError(val error: GoogleFailure) : PurchaseFlowError()
}
