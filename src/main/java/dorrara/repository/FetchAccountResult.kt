package dorrara.repository

import account.maker.Account
import api.client.BaseApiException
import api.client.InvalidTokenException
import api.client.NetworkException

/**
 * Error cases are typed with Nothing so that, through out variance, each fits FetchAccountResult
 * of any T.
 */
sealed class FetchAccountResult<out T : Account> {
    data class Success<out T : Account>(val account: T) : FetchAccountResult<T>()

    data class NetworkError(val e: NetworkException) : FetchAccountResult<Nothing>()

    data class InvalidTokenError(val e: InvalidTokenException) : FetchAccountResult<Nothing>()

    data class DbxError(val e: BaseApiException) : FetchAccountResult<Nothing>()
}
