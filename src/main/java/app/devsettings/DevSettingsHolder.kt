/*
 * Process-wide slot holding one DevSettings or null, readable across threads.
 */
package app.devsettings

import java.util.concurrent.atomic.AtomicReference

object DevSettingsHolder {
  val settingsRef = AtomicReference<DevSettings?>()
}
