/*
 * Holds only a Firebase token as a serializable model under a fixed serial name, which stays
 * stable if the Kotlin class is renamed.
 */
package app.notification2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import notifications.FirebaseToken

@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.notifications.request.NotificationUnregisterRequest")
data class NotificationUnregisterRequest(val token: FirebaseToken) {
    override fun toString(): String {
        return "NotificationUnregisterRequest(token=$token)"
    }
}
