/*
 * Carries a notification's title, body and string key-value payload before parsing.
 */
package notification2

data class RawNotification(val title: String, val body: String, val notificationPayload: Map<String, String>)
