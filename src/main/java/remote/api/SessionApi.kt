/*
 * Exchanges a Dropbox code and its verifier for tokens, either to sign in or to create an account,
 * and exposes the Endpoints through getSessionStore.
 */
package remote.api

import esign.Endpoints
import oauth.response.TokenResponse
import result.Result

interface SessionApi {
    suspend fun authenticateWithDropbox(code: String, codeVerifier: String): Result<TokenResponse>
    suspend fun createWithDropbox(code: String, codeVerifier: String): Result<TokenResponse>
    fun getSessionStore(): Endpoints
}
