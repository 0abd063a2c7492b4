/*
 * Models a token grant decoded from JSON, mapping snake_case keys to the token wrappers, the
 * expiry and the type, plus the nested Account.
 */
package oauth.response

import account.model.Account
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This SerialName names the class for serialization; it is not a JSON key.
 */
@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.oauth.response.TokenResponse")
data class TokenResponse(
    @SerialName("access_token")
    val accessToken: AccessToken,
    @SerialName("refresh_token")
    val refreshToken: RefreshToken,
    @SerialName("expires_in")
    val expiresIn: Int,
    @SerialName("token_type")
    val tokenType: TokenType,
    val account: Account
) {

    companion object
}
