/*
 * Wraps an OAuth refresh token string in a type distinct from AccessToken despite the same shape.
 */
package oauth.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.oauth.response.RefreshToken")
@JvmInline
value class RefreshToken(val token: String) {

    companion object
}
