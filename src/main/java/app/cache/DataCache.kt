/*
 * Stores view-state values per document id and key name in a StorageEngine, and holds decoded
 * values in an in-memory CacheStore. Each public operation wraps a private worker in an Rx create
 * call, so exceptions thrown by the checks, encoders or migrations reach the subscriber as errors.
 * A read checks memory first, then decodes the stored entry, and then falls back to a configured
 * migration. A write encodes the value, also writes a reversed copy when a reversible migration
 * exists, and then refreshes memory. Encoder and migration outcomes are reported to the EventSink.
 */
package app.cache

import analytics.events.EventSink
import app.analytics.events.DecodingFailed
import app.analytics.events.DowngradeFailed
import app.analytics.events.DowngradeSucceeded
import app.analytics.events.EncodingFailed
import app.analytics.events.UpgradeFailed
import app.analytics.events.UpgradeSucceeded
import account.AccountRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * Persists data through [StorageEngine] and keeps decoded values in [CacheStore].
 * Older entries are read and written through the configured migrations.
 */
class DataCache(
  store: AccountRepository,
  private val config: StoreConfig,
  internal val memory: CacheStore<ViewState>,
  private val logger: EventSink,
) : StoreBackend {
  /**
   * The AccountRepository passed to the constructor is used through its StorageEngine type, and
   * every persistent read, write and removal below goes through this property.
   */
  internal val store: StorageEngine = store

  override fun getTransaction(): Completable = Completable.create { emitter -> clearAll(emitter) }

  override fun getDatabase(): Observable<Any> {
    // Every notification of the session, whatever its kind, clears the in-memory cache.
    return store.getSession().doOnEach(ClearCacheAction(this))
  }

  /**
   * Removes the whole document for id through removeId; nothing is read or emitted besides
   * completion or an error.
   */
  override fun readValue(id: String): Completable = Completable.create { emitter -> removeId(id, emitter) }

  /**
   * Emits every (id, value) pair for key across all stored ids. Ids with nothing under key,
   * directly or through a migration, are left out, so an empty store yields an empty list.
   */
  override fun <T : ViewState> observeValue(key: SharedDataKey<T>): Single<List<Pair<String, T>>> =
    Single.create<List<Pair<String, T>>> { emitter -> fetchAllForKey(key, emitter) }

  override fun <T : ViewState> writeValue(id: String, key: SharedDataKey<T>, data: T): Completable =
    Completable.create { emitter -> putData(id, key, data, emitter) }

  /**
   * Reads once rather than observing: it succeeds with the value when loadData finds one and
   * completes empty otherwise.
   */
  override fun <T : ViewState> observeChanges(id: String, key: SharedDataKey<T>): Maybe<T> =
    Maybe.create<T> { emitter -> fetchData(id, key, emitter) }

  /**
   * Passes id and key to StorageEngine.putValue through deleteEntry, after the same existence
   * check that removal uses.
   */
  override fun putString(id: String, key: String): Completable = Completable.create { emitter -> deleteEntry(id, key, emitter) }

  private fun <T : ViewState> fetchData(id: String, key: SharedDataKey<T>, emitter: MaybeEmitter<T>) {
    loadData(id, key)?.let { emitter.onSuccess(it) } ?: emitter.onComplete()
  }

  private fun <T : ViewState> putData(id: String, key: SharedDataKey<T>, data: T, emitter: CompletableEmitter) {
    // (1) Check that the document still exists.
    if (id !in store.getIds()) {
      // Thrown inside Completable.create, so the subscriber receives it through onError rather
      // than the caller.
      throw IdNotFoundException(id)
    }

    // (2) Look up the encoder and compute the next version.
    val encoder = config.getEncoder(key)
    val reversible = config.getReversibleMigrations(key).firstOrNull()
    val primaryKey = key.name
    val primaryVersion = store.getValueWithVersion(id, primaryKey)?.first
    val reversibleVersion = reversible?.let { store.getValueWithVersion(id, it.key.name)?.first }

    // Both entries share one version that is one higher than the newer of the two. For example, a
    // primary entry at 3 and a reversed copy at 5 give 6; with neither stored, the write gets
    // version 1.
    val nextVersion = maxOf(primaryVersion ?: 0L, reversibleVersion ?: 0L) + 1L

    // (3) Write the encoded data to the store engine.
    store.putIfVersion(id, primaryKey, nextVersion to encoder.encodeData(id, data))

    // (4) Write the reversed data to the store engine.
    reversible?.let { migration ->
      val reversedKeyId = migration.key.name
      val reversedEncoder = migration.encoder
      val reversedData = try {
        // reversedData is read inside the try, so any failure in producing it is logged as
        // DowngradeFailed and surfaces as MigrationException. By then the primary entry from step
        // 3 is already stored, and memory is not updated.
        migration.reversedData.also {
          logger.send(DowngradeSucceeded().apply {
            setId(id)
            setMigrationName(migration.javaClass.simpleName)
          })
        }
      } catch (e: Throwable) {
        logger.send(DowngradeFailed().apply {
          setId(id)
          setMigrationName(migration.javaClass.simpleName)
        })
        throw MigrationException(data.javaClass.name, e)
      }
      store.putIfVersion(id, reversedKeyId, nextVersion to reversedEncoder.encodeData(id, reversedData))
    }

    // (5) Update the cache.
    memory.put(id, key.name, data)

    // (6) Close the persistent store.
    store.close()

    // (7) Signal completion.
    emitter.onComplete()
  }

  private fun <T : ViewState> fetchAllForKey(key: SharedDataKey<T>, emitter: SingleEmitter<List<Pair<String, T>>>) {
    val store = store
    // Each id is resolved through loadData, so this also fills memory and runs migrations for
    // every document. A decode or migration failure on any id fails the whole Single.
    val results = store.getIds()
      .mapNotNull { id -> loadData(id, key)?.let { id to it } }
    emitter.onSuccess(results)
  }

  @Suppress("UNCHECKED_CAST")
  private fun <T : ViewState> loadData(id: String, key: SharedDataKey<T>): T? {
    val keyId = key.name
    // A hit returns without touching the store, which is why putData refreshes memory after each
    // write.
    if (memory.contains(id, keyId)) {
      return memory.get(id, key.name) as T?
    }

    val encoder = config.getEncoder(key)
    val dataEntry = store.getValueWithVersion(id, key.name)
    // The migration fallback runs when there is no stored entry under key.name. A value found
    // either way is cached in memory, but a migrated value is not written back to the store.
    val result: ViewState? = dataEntry?.second?.let { value ->
      try {
        encoder.decode(value)
      } catch (e: Throwable) {
        logger.send(DecodingFailed().apply {
          setId(id)
          setDecoderName(encoder.javaClass.simpleName)
        })
        throw EncoderException(encoder.javaClass.name, e)
      }
    } ?: migrateData(id, key)
    result?.let { memory.put(id, key.name, it) }
    return result as T?
  }

  // Reads the entry of the first reversible, else irreversible, migration and migrates it.
  private fun <T : ViewState> migrateData(id: String, key: SharedDataKey<T>): ViewState? =
    (config.getReversibleMigrations(key).firstOrNull()
      ?: config.getIrreversibleMigrations(key).firstOrNull()
    )?.let { migration ->
      store.getValueWithVersion(id, migration.key.name)?.let { dataWithVersion ->
        val data = migration.encoder.decode(dataWithVersion.second)
        // The result is migration.data, and its success or failure is logged. A decode failure on
        // the line above is not caught here, so it propagates without a DecodingFailed event.
        try {
          migration.data.also {
            logger.send(UpgradeSucceeded().apply {
              setId(id)
              setMigrationName(migration.javaClass.simpleName)
            })
          }
        } catch (e: Throwable) {
          logger.send(UpgradeFailed().apply {
            setId(id)
            setMigrationName(migration.javaClass.simpleName)
          })
          throw MigrationException(data.javaClass.name, e)
        }
      }
    }

  private fun clearAll(emitter: CompletableEmitter) {
    val store = store
    // The removal of every id runs as one merged Completable, so the callback sees a single
    // completion or the first error; with no ids, the merge completes at once.
    Completable.merge(store.getIds().map { id -> store.remove(id) })
      .subscribe(ClearCacheCallback(this, emitter))
  }

  private fun removeId(id: String, emitter: CompletableEmitter) {
    val store = store
    // (1) Ensure that the document exists
    if (id !in store.getIds()) {
      throw IdNotFoundException(id)
    }

    // Memory is not touched here; RemoveCacheCallback receives the id and the emitter to finish
    // the call.
    store.remove(id).subscribe(RemoveCacheCallback(this, id, emitter))
  }

  private fun deleteEntry(id: String, key: String, emitter: CompletableEmitter) {
    val store = store
    // (1) Ensure that the document exists
    if (id !in store.getIds()) {
      throw IdNotFoundException(id)
    }

    store.putValue(id, key).subscribe(WriteCacheCallback(this, id, key, emitter))
  }

  private fun <T : ViewState> Encoder<T>.encodeData(id: String, data: T): String = try {
    encode(data)
  } catch (e: Throwable) {
    logger.send(EncodingFailed().apply {
      setId(id)
      // The labelled this is needed because inside apply the plain receiver is the event. The
      // exception below, outside apply, uses the encoder's fully qualified class name.
      setEncoderName(this@encodeData.javaClass.simpleName)
    })
    throw EncoderException(javaClass.name, e)
  }

}
