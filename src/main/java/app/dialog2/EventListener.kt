/*
 * Single-method callback for signature request events, so a lambda can implement it.
 */
package app.dialog2

import notification2.SignatureRequestEvent

fun interface EventListener {
  fun onEvent(event: SignatureRequestEvent)
}
