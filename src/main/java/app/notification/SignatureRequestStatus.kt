/*
 * Signature request states whose names NotificationTappedEvent records as notification_type.
 */
package app.notification

enum class SignatureRequestStatus {
    SIGNATURE_REQUEST_SIGNED,
    SIGNATURE_REQUEST_VIEWED,
    SIGNATURE_REQUEST_DECLINED,
    SIGNATURE_REQUEST_COMPLETED,
    UNKNOWN,
}
