/*
 * Completable observer that waits for the upstream to complete, then calls delete with its key and
 * value on the owner's memory, closes the owner's store and completes the emitter. An error
 * reaches only the emitter.
 */
package app.cache

import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

class WriteCacheCallback(
    private val owner: DataCache,
    private val key: String,
    private val value: String,
    private val callback: CompletableEmitter
) : CompletableObserver {

  override fun onComplete() {
    owner.memory.delete(key, value)
    owner.store.close()
    callback.onComplete()
  }

  override fun onSubscribe(d: Disposable) {

  }

  override fun onError(t: Throwable) {
    callback.onError(t)
  }
}
