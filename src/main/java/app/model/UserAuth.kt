/*
 * A serializable holder for tokens whose empty defaults let decoding skip missing fields.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class UserAuth(
    val authToken: String = "",
    val authTokenType: String = "",
    val refreshToken: String = ""
)
