package oauth.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a response object containing updated [TokenResponse] values.
 *
 * @property accessToken OAuth access token.
 * @property refreshToken OAuth refresh token.
 * @property expiresIn Time until the access token expires.
 * @property tokenType Type of the issued token.
 */
@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.oauth.response.RefreshTokenResponse")
data class RefreshTokenResponse(
    @SerialName("access_token")
    val accessToken: AccessToken,
    @SerialName("refresh_token")
    val refreshToken: RefreshToken,
    @SerialName("expires_in")
    val expiresIn: Int,
    @SerialName("token_type")
    val tokenType: TokenType
) {

    /**
     * The empty companion lets extensions be declared on RefreshTokenResponse.Companion. No
     * property has a default, so decoding fails if any key is missing.
     */
    companion object
}
