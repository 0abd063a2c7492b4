/*
 * Defines a closed set of failure categories, each carrying an optional message, usable as either
 * a product-fetch or a subscription-fetch reason.
 */
package billing2

import subscriptions.ProductFetchReason
import subscriptions.SubscriptionFetchReason

/**
 * Because the class is sealed, a when over ErrorKind can be exhaustive without an else branch, and
 * data-class variants compare equal when their messages match.
 */
sealed class ErrorKind : ProductFetchReason, SubscriptionFetchReason {
    data class OtherError(val errorMessage: String?) : ErrorKind()
    /**
     * This nested type is distinct from the top-level billing2.NetworkError.
     */
    data class NetworkError(val errorMessage: String?) : ErrorKind()
    data class ExpiredError(val errorMessage: String?) : ErrorKind()
    data class InvalidReceiptError(val errorMessage: String?) : ErrorKind()
    data class AlreadyUsedError(val errorMessage: String?) : ErrorKind()
    data class AlreadyExistedError(val errorMessage: String?) : ErrorKind()
    data class RevenueApiProvisioningError(val errorMessage: String?) : ErrorKind()
    data class HelloSignProvisioningError(val errorMessage: String?) : ErrorKind()
    data class SystemError(val errorMessage: String?) : ErrorKind()
    data class GoneError(val errorMessage: String?): ErrorKind()
    data class ForbiddenError(val errorMessage: String?): ErrorKind()
    data class UnknownError(val errorMessage: String?) : ErrorKind()
}
