package notificationresponse

import kotlinx.serialization.Serializable
import notifications.FirebaseToken
import notifications.NotificationRegistrationId

/**
 * Response to a notification registration, holding the device token and its registration id.
 */
@Serializable
data class NotificationRegisterResponse(
    val token: FirebaseToken,
    val id: NotificationRegistrationId
)
