package app.cache

import analytics.events.EventSink
import app.analytics.events.DecodingFailed
import app.analytics.events.DowngradeFailed
import app.analytics.events.DowngradeSucceeded
import app.analytics.events.EncodingFailed
import app.analytics.events.UpgradeFailed
import app.analytics.events.UpgradeSucceeded
import app.storage.PersistentStore

/**
 * Persists data through [StorageEngine] and keeps decoded values in [CacheStore].
 * Older entries are read and written through the configured migrations.
 */
class DataCache(
  store: PersistentStore,
  private val config: StoreConfig,
  private val memory: CacheStore<ViewState>,
  private val logger: EventSink,
) : StoreBackend {
  private val store: StorageEngine = store

  /**
   * The work runs only when the returned value is started, and the same applies to the other
   * overrides below.
   */
  override fun getTransaction(): Sd.b_2 = Sd.b_2 { emitter -> clearAll(emitter) }

  override fun getDatabase(): Vd.g_2<*> {
    val session = store.session
    val onNotification = Nd.d_2(ClearCacheAction(this))
    return Vd.g_2(
      session,
      Pd.a_2.f(onNotification),
      Pd.a_2.e(onNotification),
      Pd.a_2.d(onNotification),
    )
  }

  override fun readValue(id: String): Sd.b_2 = Sd.b_2 { emitter -> removeId(id, emitter) }

  override fun <T : ViewState> observeValue(key: SharedDataKey<T>): Wd.a_2<List<Pair<String, T>>> =
    Wd.a_2<List<Pair<String, T>>> { emitter -> fetchAllForKey(key, emitter) }

  override fun <T : ViewState> writeValue(id: String, key: SharedDataKey<T>, data: T): Sd.b_2 =
    Sd.b_2 { emitter -> putData(id, key, data, emitter) }

  override fun <T : ViewState> observeChanges(id: String, key: SharedDataKey<T>): Ud.b_2<T> =
    Ud.b_2<T> { emitter -> fetchData(id, key, emitter) }

  override fun putString(id: String, key: String): Sd.b_2 = Sd.b_2 { emitter -> deleteEntry(id, key, emitter) }

  private fun <T : ViewState> fetchData(id: String, key: SharedDataKey<T>, emitter: Jd.i_2<T>) {
    // A value that is found goes to b(). When memory, the store entry and every migration all come
    // up empty, a() is called with no value.
    loadData(id, key)?.let { emitter.b(it) } ?: emitter.a()
  }

  private fun <T : ViewState> putData(id: String, key: SharedDataKey<T>, data: T, emitter: Jd.b_2) {
    // (1) Check that the document still exists.
    if (id !in store.ids) {
      throw IdNotFoundException(id)
    }

    // (2) Look up the encoder and compute the next version.
    val encoder = config.getEncoder(key)
    // Only the first reversible migration gets a downgraded copy. Any later ones are ignored here.
    val reversible = config.getReversibleMigrations(key).firstOrNull()
    val primaryKey = key.id
    val primaryVersion = store.getValueWithVersion(id, primaryKey)?.first
    val reversibleVersion = reversible?.let { store.getValueWithVersion(id, it.data().id)?.first }

    // Both entries get the same next version, so the new write is newer than either old one. For
    // example, a primary at 3 and a reversed entry at 5 give 6. If neither exists, the version is
    // 1.
    val nextVersion = maxOf(primaryVersion ?: 0L, reversibleVersion ?: 0L) + 1L

    // (3) Write the encoded data to the store engine.
    store.putIfVersion(id, primaryKey, nextVersion to encoder.encodeData(id, data))

    // (4) Write the reversed data to the store engine.
    reversible?.let { migration ->
      val reversedKeyId = migration.data().id
      val reversedEncoder = migration.encoder
      val reversedData = try {
        migration.reversedData().also {
          DowngradeSucceeded().apply {
            this.id = id
            migrationName = migration.javaClass.simpleName
          }.flags(logger)
        }
      } catch (e: Throwable) {
        DowngradeFailed().apply {
          this.id = id
          migrationName = migration.javaClass.simpleName
        }.flags(logger)
        // This throws after the primary entry from (3) has been written, and the cache update in
        // (5) is skipped.
        throw MigrationException(data.javaClass.name, e)
      }
      store.putIfVersion(id, reversedKeyId, nextVersion to reversedEncoder.encodeData(id, reversedData))
    }

    // (5) Update the cache.
    memory.put(id, key.id, data)

    // (6) Close the persistent store.
    store.close()

    // (7) Signal completion.
    emitter.a()
  }

  private fun <T : ViewState> fetchAllForKey(key: SharedDataKey<T>, emitter: Jd.u_2<List<Pair<String, T>>>) {
    val store = store
    val results = store.ids
      .mapNotNull { id -> loadData(id, key)?.let { id to it } }
    emitter.b(results)
  }

  @Suppress("UNCHECKED_CAST")
  private fun <T : ViewState> loadData(id: String, key: SharedDataKey<T>): T? {
    val keyId = key.id
    // A cached value is returned without decoding or migrating anything.
    if (memory.contains(id, keyId)) {
      return memory.get(id, key.id) as T?
    }

    val encoder = config.getEncoder(key)
    val dataEntry = store.getValueWithVersion(id, key.id)
    val result: ViewState? = dataEntry?.second?.let { value ->
      try {
        encoder.decode(value)
      } catch (e: Throwable) {
        DecodingFailed().apply {
          this.id = id
          encoderName = encoder.javaClass.simpleName
        }.flags(logger)
        throw EncoderException(encoder.javaClass.name, e)
      }
    } ?: migrateData(id, key)
    result?.let { memory.put(id, key.id, it) }
    return result as T?
  }

  // Reads the entry of the first reversible, else irreversible, migration and migrates it.
  private fun <T : ViewState> migrateData(id: String, key: SharedDataKey<T>): ViewState? =
    (config.getReversibleMigrations(key).firstOrNull()
      ?: config.getIrreversibleMigrations(key).firstOrNull()
    )?.let { migration ->
      store.getValueWithVersion(id, migration.data().id)?.let { dataWithVersion ->
        val data = migration.encoder.decode(dataWithVersion.second)
        // The older entry is decoded outside this try, so a decode failure propagates without an
        // UpgradeFailed event.
        try {
          migration.migratedData().also {
            UpgradeSucceeded().apply {
              this.id = id
              migrationName = migration.javaClass.simpleName
            }.flags(logger)
          }
        } catch (e: Throwable) {
          UpgradeFailed().apply {
            this.id = id
            migrationName = migration.javaClass.simpleName
          }.flags(logger)
          throw MigrationException(data.javaClass.name, e)
        }
      }
    }

  private fun clearAll(emitter: Jd.b_2) {
    val store = store
    // Every id is removed, and all the results are combined under one callback.
    Sd.e_2(store.ids.map { id -> store.remove(id) })
      .b(ClearCacheCallback(this, emitter))
  }

  private fun removeId(id: String, emitter: Jd.b_2) {
    val store = store
    // (1) Ensure that the document exists
    if (id !in store.ids) {
      throw IdNotFoundException(id)
    }

    store.remove(id).b(RemoveCacheCallback(this, id, emitter))
  }

  private fun deleteEntry(id: String, key: String, emitter: Jd.b_2) {
    val store = store
    // (1) Ensure that the document exists
    if (id !in store.ids) {
      throw IdNotFoundException(id)
    }

    store.clear(id, key).b(WriteCacheCallback(this, id, key, emitter))
  }

  /**
   * The failure is logged with the encoder's simple name and then rethrown wrapped, so callers
   * always see an EncoderException.
   */
  private fun <T : ViewState> Encoder<T>.encodeData(id: String, data: T): String = try {
    encode(data)
  } catch (e: Throwable) {
    EncodingFailed().apply {
      this.id = id
      encoderName = this@encodeData.javaClass.simpleName
    }.flags(logger)
    throw EncoderException(javaClass.name, e)
  }

}
