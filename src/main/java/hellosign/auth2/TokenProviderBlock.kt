package hellosign.auth2

import auth.TokenStore

internal class TokenProviderBlock (val auth: TokenStore): suspend () -> jd.f_2? {
    override suspend fun invoke(): jd.f_2? {
        val result = auth.load()
        // Null when nothing is stored, so no token is supplied.
        return result?.let { jd.f_2(it.accessToken, it.refreshToken) }
    }
}
