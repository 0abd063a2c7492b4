/*
 * Converts API exceptions into ErrorKind values for the UI: toUiError sorts an exception by its
 * type, and for an ErrorException it hands the errorValue to mapErrorValue, which picks one
 * ErrorKind per ErrorCode and carries over the response's errorMessage.
 */
package app.iap

import api.client.BaseApiException
import api.client.RateLimitException2
import billing2.ErrorKind
import billing3.ErrorCode
import billing3.ErrorException
import billing3.ErrorResponse

object ErrorMapper {
    /**
     * Checks run top to bottom: ErrorException comes first, then RateLimitException2 becomes a
     * NetworkError, and any other BaseApiException falls through to OtherError with the
     * exception's message.
     */
    fun toUiError(e: BaseApiException): ErrorKind = when (e) {
        is ErrorException -> mapErrorValue(e.errorValue)
        is RateLimitException2 -> ErrorKind.NetworkError(e.message)
        else -> ErrorKind.OtherError(e.message)
    }

    /**
     * The when has no else branch, so each ErrorCode value needs a branch of its own; for example,
     * an EXPIRED_ERROR response with message m gives ExpiredError(m).
     */
    fun mapErrorValue(errorResponse: ErrorResponse): ErrorKind = when (errorResponse.error.exception) {
        ErrorCode.SYSTEM_ERROR -> ErrorKind.SystemError(errorMessage = errorResponse.errorMessage)
        ErrorCode.FORBIDDEN_ERROR -> ErrorKind.ForbiddenError(errorMessage = errorResponse.errorMessage)
        ErrorCode.GONE_ERROR -> ErrorKind.GoneError(errorMessage = errorResponse.errorMessage)
        ErrorCode.EXPIRED_ERROR -> ErrorKind.ExpiredError(errorMessage = errorResponse.errorMessage)
        ErrorCode.ALREADY_USED_ERROR -> ErrorKind.AlreadyUsedError(errorMessage = errorResponse.errorMessage)
        ErrorCode.INVALID_RECEIPT_ERROR -> ErrorKind.InvalidReceiptError(errorMessage = errorResponse.errorMessage)
        ErrorCode.ALREADY_EXISTED_ERROR -> ErrorKind.AlreadyExistedError(errorMessage = errorResponse.errorMessage)
        ErrorCode.UNKNOWN_ERROR -> ErrorKind.UnknownError(errorMessage = errorResponse.errorMessage)
        ErrorCode.HELLOSIGN_PROVISIONING_FAILED -> ErrorKind.HelloSignProvisioningError(errorMessage = errorResponse.errorMessage)
        ErrorCode.REVENUE_API_PROVISIONING_FAILED -> ErrorKind.RevenueApiProvisioningError(errorMessage = errorResponse.errorMessage)
        ErrorCode.OTHER -> ErrorKind.OtherError(errorMessage = errorResponse.errorMessage)
        // A missing exception code gives OtherError with fixed text, and the response's
        // errorMessage is dropped.
        null -> ErrorKind.OtherError("null exception value")
    }
}
