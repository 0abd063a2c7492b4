/*
 * Wraps an OAuth access token string, which serialization writes as that bare string.
 */
package oauth.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.oauth.response.AccessToken")
@JvmInline
value class AccessToken(val token: String) {

    companion object
}
