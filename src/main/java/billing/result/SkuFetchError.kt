package billing.result

import billing2.GoogleBillingError

/**
 * [GoogleBillingError] variant representing error during Sku's fetching.
 */
sealed class SkuFetchError : GoogleBillingError {
    /**
     * Error during Sku's fetching, with the response code and its cause.
     */
    data class GoogleFetchError(private val responseCode:Int, private val errorCause:Throwable?): SkuFetchError()
}
