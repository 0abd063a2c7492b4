package dorrara.repository

import api.client.BaseApiException
import api.client.NetworkException

/**
 * Errors keep their exception private; callers see only which kind occurred.
 */
sealed class RevokeTokenResult {
    object Done : RevokeTokenResult()

    data class NetworkError(private val e: NetworkException) : RevokeTokenResult()

    data class DbxError(private val e: BaseApiException) : RevokeTokenResult()
}
