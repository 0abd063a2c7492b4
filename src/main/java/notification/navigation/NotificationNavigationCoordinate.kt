package notification.navigation

import notification2.SignatureRequestEvent

/**
 * Target of a navigation triggered by a service notification.
 */
data class NotificationNavigationCoordinate(
    val signatureRequestId: String,
    val notificationType: SignatureRequestEvent
)
