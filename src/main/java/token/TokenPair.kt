package token

/**
 * An access token and the refresh token that renews it.
 */
data class TokenPair(val access: String, val refresh: String)
