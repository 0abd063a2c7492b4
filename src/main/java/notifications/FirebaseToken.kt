/*
 * Wraps a Firebase push token string, serialized as the bare string value.
 */
package notifications

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class FirebaseToken(
    val token: String,
) {
    override fun toString() = "FirebaseToken(token=$token)"
}
