package app.login.client

import app.auth6.AuthHeaderBuilder

/**
 * Revokes an account's access token on the server.
 */
interface TokenService {
    suspend fun revokeToken(token: String, authHeaderBuilder: AuthHeaderBuilder)
}
