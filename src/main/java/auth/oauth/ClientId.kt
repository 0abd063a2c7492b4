/*
 * Wraps an OAuth client id string as a serializable inline value.
 */
package auth.oauth

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class ClientId(
    val clientId: String
)
