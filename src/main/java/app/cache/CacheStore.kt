/*
 * Contract for a store of view states addressed by an id plus a key, with removal of one entry, of
 * a whole id, or of everything.
 */
package app.cache

interface CacheStore<T : ViewState> {
  operator fun get(
    id: String,
    key: String
  ): T?
  fun put(
    id: String,
    key: String,
    value: T
  )
  fun delete(
    id: String,
    key: String
  )
  fun contains(
    id: String,
    key: String
  ): Boolean
  fun remove(id: String)
  fun clear()
}
