// Stand-in for the maker's core SDK's PKCE manager (a sign-in service, not rebuilt here): the app's
// sign-in state object creates one per authorization flow and compares it, and the token request
// task asks it for the flow's token, which this stand-in refuses.
package api.client

class PkceManager {
    @Throws(BaseApiException::class)
    fun requestToken(host: ApiHost?, config: ClientConfig?, appKey: String?, redirectUri: String?): AuthResult? =
        throw BaseApiException("unavailable", "The token service is not available")
}
