/*
 * Bundles an OAuth access token and refresh token with a private client id.
 */
package app.model

data class HSOAuthToken(
    private val clientId: String,
    val oauthToken: String,
    val oauthRefreshToken: String
)
