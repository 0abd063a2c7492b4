package billing2

import subscriptions.ProductFetchReason
import subscriptions.SubscriptionFetchReason

/**
 * Implements both fetch-reason types, so one value can describe a failed product fetch or a failed
 * subscription fetch.
 */
sealed class ErrorKind : ProductFetchReason, SubscriptionFetchReason {
    /**
     * Every case carries a nullable message, so no case guarantees any text.
     */
    data class Other(val errorMessage: String?) : ErrorKind()
    data class Network(val errorMessage: String?) : ErrorKind()
    data class Expired(val errorMessage: String?) : ErrorKind()
    data class InvalidReceipt(val errorMessage: String?) : ErrorKind()
    data class AlreadyUsed(val errorMessage: String?) : ErrorKind()
    data class AlreadyExisted(val errorMessage: String?) : ErrorKind()
    data class RevenueApiProvisioningFailed(val errorMessage: String?) : ErrorKind()
    data class HelloSignProvisioningFailed(val errorMessage: String?) : ErrorKind()
    data class System(val errorMessage: String?) : ErrorKind()
    data class Gone(val errorMessage: String?): ErrorKind()
    data class Forbidden(val errorMessage: String?): ErrorKind()
    data class Unknown(val errorMessage: String?) : ErrorKind()
}
