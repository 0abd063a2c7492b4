package remote.api

import esign.HelloSignEndpoints
import oauth.response.TokenResponse
import result.Result

/**
 * Token calls return Result<TokenResponse>; getSessionStore is the only non-suspending member.
 */
interface SessionApi {
    suspend fun refreshToken(refreshToken: String, clientId: String): Result<TokenResponse>
    suspend fun revokeToken(refreshToken: String, clientId: String): Result<TokenResponse>
    fun getSessionStore(): HelloSignEndpoints
}
