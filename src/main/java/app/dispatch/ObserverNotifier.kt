/*
 * Runs as a function object that, while holding the owner's observer collection lock, calls
 * notifyChanges on each observer in index order.
 */
package app.dispatch

import app.dispatch.ObserverHub.Observer

internal class ObserverNotifier(private val owner: ObserverHub) : () -> Unit {
  override fun invoke() {
    synchronized(owner.observers) {
      val snapshot = owner.observers
      val count = snapshot.size
      // The do-while body runs before its test, so this check keeps an empty collection from
      // reaching index 0.
      if (count > 0) {
        val observersSnapshot = snapshot.content
        var index = 0
        do {
          (observersSnapshot[index] as Observer).notifyChanges()
          index++
        } while (index < count)
      }
    }
  }
}
