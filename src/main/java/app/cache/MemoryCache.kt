package app.cache

class MemoryCache<T : ViewState> : CacheStore<T> {

  private val memory = K.f_2<SharedStoreCacheKey, T>(10)

  override fun get(id: String, key: String): T? =
    memory.b(SharedStoreCacheKey(id, key))

  override fun put(id: String, key: String, data: T) {
    memory.c(SharedStoreCacheKey(id, key), data)
  }

  override fun delete(id: String, key: String) {
    // Entries are keyed by id and key together. Delete scans every key and drops only an exact
    // match.
    memory.e().keys.forEach {
      val toClear = it.id == id && it.key == key
      if (toClear) memory.d(it)
    }
  }

  /** Removes all data associated with [id] */
  override fun remove(id: String) {
    // Drops every key stored under this id, whatever its key.
    memory.e().keys.forEach {
      val toClear = it.id == id
      if (toClear) memory.d(it)
    }
  }

  override fun contains(id: String, key: String): Boolean {
    return memory.b(SharedStoreCacheKey(id, key)) != null
  }

  override fun clear() {
    memory.f(-1)
  }
}
