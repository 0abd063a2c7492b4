package app.login.client

import app.account.AuthStateSource
import app.auth6.AuthHeaderBuilder

/**
 * Reads the account that an access token belongs to.
 */
interface AccountService {
    /** Throws auth.AuthError when the token is refused, api.client.RateLimitException2 when offline. */
    suspend fun fetchAccount(token: String, authHeaderBuilder: AuthHeaderBuilder): AuthStateSource
}
