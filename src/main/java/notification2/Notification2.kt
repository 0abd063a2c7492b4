/*
 * Holds a notification ready to show for a signature request event, with an optional tap intent.
 */
package notification2

import android.app.PendingIntent

data class Notification(
  val id: Int,
  val type: SignatureRequestEvent,
  val title: String,
  val body: String,
  val iconRes: Int,
  val intent: PendingIntent?,
  val priority: Int = 0
)
