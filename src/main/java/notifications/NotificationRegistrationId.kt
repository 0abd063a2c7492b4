/*
 * Wraps an integer notification registration id, serialized as the bare integer.
 */
package notifications

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class NotificationRegistrationId(
    val id: Int,
) {

    override fun toString() = "NotificationRegistrationId(id=$id)"
}
