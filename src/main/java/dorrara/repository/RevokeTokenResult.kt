package dorrara.repository

import api.client.BaseApiException
import api.client.RateLimitException2

/**
 * Sealed outcome of revoking a token. Done is a singleton, and both error cases keep their
 * exceptions private.
 */
sealed class RevokeTokenResult {
    object Done : RevokeTokenResult()

    data class NetworkError(private val e: RateLimitException2) : RevokeTokenResult()

    data class DbxError(private val e: BaseApiException) : RevokeTokenResult()
}
