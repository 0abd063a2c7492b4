/*
 * Lists the token types that can be issued, which is only BEARER.
 */
package oauth.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.oauth.response.TokenType")
enum class TokenType {
    /**
     * Matches the JSON value "Bearer" exactly.
     */
    @SerialName("Bearer")
    BEARER
}
