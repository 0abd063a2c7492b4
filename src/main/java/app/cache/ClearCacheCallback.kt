package app.cache

class ClearCacheCallback(
  private val owner: DataCache,
  private val callback: CompletableEmitter
) : CompletableObserver {

  /**
   * Memory is cleared only after the store call completes; on error it is kept.
   */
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
