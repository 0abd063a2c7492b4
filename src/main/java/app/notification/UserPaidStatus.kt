/*
 * Paid states whose names NotificationTappedEvent records as user_paid_status.
 */
package app.notification

enum class UserPaidStatus {
    IS_PAID_HS,
    IS_PAID_HF,
    FREE,
}
