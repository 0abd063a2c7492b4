/*
 * Holds values in an LruCache keyed by id and key name, capped at 10 entries, so the least
 * recently used entry is dropped on overflow.
 */
package app.cache

import android.util.LruCache

class MemoryCache<T : ViewState> : CacheStore<T> {

  private val memory = LruCache<SharedStoreCacheKey, T>(10)

  override fun get(id: String, key: String): T? =
    memory.get(SharedStoreCacheKey(id, key))

  override fun put(id: String, key: String, data: T) {
    memory.put(SharedStoreCacheKey(id, key), data)
  }

  override fun delete(id: String, key: String) {
    // Iterates a snapshot copy, so entries can be removed during the loop.
    memory.snapshot().keys.forEach {
      val toClear = it.id == id && it.key == key
      if (toClear) memory.remove(it)
    }
  }

  /** Removes all data associated with [id] */
  override fun remove(id: String) {
    memory.snapshot().keys.forEach {
      val toClear = it.id == id
      if (toClear) memory.remove(it)
    }
  }

  override fun contains(id: String, key: String): Boolean {
    // get marks the entry as recently used, so a check refreshes its LRU position.
    return memory.get(SharedStoreCacheKey(id, key)) != null
  }

  override fun clear() {
    memory.evictAll()
  }
}
