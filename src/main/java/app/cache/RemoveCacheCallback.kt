/*
 * Completable observer that waits for the upstream to complete, then calls remove with its key on
 * the owner's memory, closes the owner's store and completes the emitter. An error goes only to
 * the emitter, and memory is left unchanged.
 */
package app.cache

import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

class RemoveCacheCallback(
    private val owner: DataCache,
    private val key: String,
    private val callback: CompletableEmitter
) : CompletableObserver {

  override fun onComplete() {
    owner.memory.remove(key)
    owner.store.close()
    callback.onComplete()
  }

  override fun onSubscribe(d: Disposable) {

  }

  override fun onError(t: Throwable) {
    callback.onError(t)
  }
}
