package app.login.client

import app.auth6.AuthHeaderBuilder

/**
 * Trades a master account's token for an app account token.
 */
interface ApiClient {
    /** Throws oauth.TokenExchangeException when the server refuses the exchange. */
    suspend fun exchangeToken(token: String, authHeaderBuilder: AuthHeaderBuilder, code: String): ExchangedToken
}

/** The app account token that an exchange gave. */
data class ExchangedToken(val oauth2Token: String)
