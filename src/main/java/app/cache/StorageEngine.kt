/*
 * String-level persistence contract keyed by id. getValueWithVersion returns a nullable
 * Long–String pair of the same type that putIfVersion takes as its version. Writes and removals
 * are Completables, and the blocking calls may throw StorageException.
 */
package app.cache

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface StorageEngine {
  @Throws(StorageException::class)
  fun getIds(): List<String>

  @Throws(StorageException::class)
  fun getValueWithVersion(
      id: String,
      key: String
  ): Pair<Long, String>?

  fun putValue(
      id: String,
      value: String
  ): Completable

  @Throws(StorageException::class)
  fun putIfVersion(
      id: String,
      value: String,
      version: Pair<Long, String>
  ): Boolean

  fun remove(id: String): Completable

  fun getSession(): Observable<Any>
  fun close()
}
