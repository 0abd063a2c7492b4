package dorrara.repository

import api.client.BaseApiException
import api.client.RateLimitException2
import com.dropbox.base.http.Oauth2AccessToken
import oauth.TokenExchangeException

/**
 * Sealed outcome of exchanging a code for an OAuth2 access token. Success carries the token; the
 * error cases carry the token-exchange, rate-limit or API exception.
 */
sealed class ExchangeTokenResult {
    data class Success(val token: Oauth2AccessToken) : ExchangeTokenResult()

    /**
     * The exception is private, so callers can only branch on the case.
     */
    data class TokenExchangeError(private val e: TokenExchangeException) : ExchangeTokenResult()

    data class NetworkError(val error: RateLimitException2) : ExchangeTokenResult()

    data class DbxError(val error: BaseApiException) : ExchangeTokenResult()
}
