package app.cache

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface StoreBackend {
  /** Removes every id from the store. */
  fun getTransaction(): Completable

  /** Signals each change of the store. */
  fun getDatabase(): Observable<Any>

  /** Removes everything stored for [id]. */
  fun readValue(id: String): Completable

  /**
   * The key fixes T, so a value can only be written under a key of its own type.
   */
  fun <T : ViewState> writeValue(
    id: String,
    key: SharedDataKey<T>,
    data: T
  ): Completable

  /** Every id holding a value under [key], with its value. */
  fun <T : ViewState> observeValue(key: SharedDataKey<T>): Single<List<Pair<String, T>>>

  /** The value of [id] under [key], or nothing. */
  fun <T : ViewState> observeChanges(
    id: String,
    key: SharedDataKey<T>
  ): Maybe<T>

  /** Removes the value of [id] under [key]. */
  fun putString(
    id: String,
    key: String
  ): Completable
}
