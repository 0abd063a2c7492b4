package app.cache

class ClearCacheAction(
  val owner: DataCache
) : ((Emitter) -> Unit) {

  /**
   * Clears only the in-memory cache; the store is not closed here.
   */
  override fun invoke(emitter: Emitter) {
    owner.memory.clear()
  }
}
