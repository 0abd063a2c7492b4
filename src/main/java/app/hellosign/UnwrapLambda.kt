/*
 * Gets the registration id out of a notification registration response, so the response can be
 * turned into its id through a function value.
 */
package app.hellosign

import notificationresponse.NotificationRegisterResponse
import notifications.NotificationRegistrationId

/**
 * Unwrap a [NotificationRegisterResponse] response.
 */
object UnwrapLambda : (NotificationRegisterResponse) -> NotificationRegistrationId {
    override fun invoke(response: NotificationRegisterResponse): NotificationRegistrationId {
        return response.id
    }
}
