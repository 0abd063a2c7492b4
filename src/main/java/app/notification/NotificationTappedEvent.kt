/*
 * Analytics event for a tapped notification. It records the enum names of the signature request
 * status and the user's paid status.
 */
package app.notification

import analytics.events.EventBase

class NotificationTappedEvent : EventBase(
    "hs_notification.user_tapped_notification",
    emptyList(),
    false,
) {
    fun setNotificationType(notificationType: SignatureRequestStatus) {
        putValue("notification_type", notificationType.name)
    }

    fun setUserPaidStatus(userPaidStatus: UserPaidStatus) {
        putValue("user_paid_status", userPaidStatus.name)
    }
}
