package dorrara.repository

import account.maker.Account2
import api.client.BaseApiException
import auth.AuthError
import api.client.RateLimitException2

/**
 * Sealed outcome of fetching an account. The error cases are typed with Nothing, so through the
 * covariant parameter each is a subtype of every FetchAccountResult<T>.
 */
sealed class FetchAccountResult<out T : Account2> {
    data class Success<out T : Account2>(val account: T) : FetchAccountResult<T>()

    data class NetworkError(val error: RateLimitException2) : FetchAccountResult<Nothing>()

    data class InvalidTokenError(val error: AuthError) : FetchAccountResult<Nothing>()

    data class DbxError(val error: BaseApiException) : FetchAccountResult<Nothing>()
}
