/*
 * Completable observer that waits for the upstream to complete, then clears the owner's memory
 * cache, closes its store and completes the emitter. An error is passed straight to the emitter,
 * and the cache is left untouched.
 */
package app.cache

import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

class ClearCacheCallback(
  private val owner: DataCache,
  private val callback: CompletableEmitter
) : CompletableObserver {

  override fun onComplete() {
    owner.memory.clear()
    owner.store.close()
    callback.onComplete()
  }

  override fun onSubscribe(d: Disposable) {

  }

  override fun onError(t: Throwable) {
    callback.onError(t)
  }
}
