/*
 * Wraps one ErrorKind so a purchase-confirmation failure travels as a value.
 */
package billing2

data class ConfirmPurchaseError(val error: ErrorKind)
