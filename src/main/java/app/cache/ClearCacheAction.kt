/*
 * Notification callback that empties the owner's memory cache, whatever kind of notification
 * arrives.
 */
package app.cache

import io.reactivex.rxjava3.core.Notification

class ClearCacheAction(
  val owner: DataCache
) : ((Notification<Any>) -> Unit) {

  override fun invoke(notification: Notification<Any>) {
    owner.memory.clear()
  }
}
