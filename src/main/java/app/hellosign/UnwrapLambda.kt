package app.hellosign

import notificationresponse.NotificationRegisterResponse

/**
 * Unwrap a [NotificationRegisterResponse] response.
 */
object UnwrapLambda : (NotificationRegisterResponse) -> String {
    override fun invoke(response: NotificationRegisterResponse): String {
        // Only the registration id is kept; nothing else from the response is returned.
        return response.id
    }
}
