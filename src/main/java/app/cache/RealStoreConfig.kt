/*
 * Read-only StoreConfig over the maps that StoreConfigBuilder fills: one encoder per key, and
 * migrations keyed by an (old key, new key) pair. Migration lookups scan the whole map and return
 * a fresh list, which is empty when nothing matches. Encoder lookup throws KeyNotFoundException on
 * a miss.
 */
package app.cache

internal class RealStoreConfig(
  private val encoders: Map<SharedDataKey<*>, Encoder<*>>,
  private val irreversibleMigrations: Map<
      Pair<
          SharedDataKey<*>,
          SharedDataKey<*>
          >,
      IrreversibleMigration<*, *>
      >,
  private val reversibleMigrations: Map<
      Pair<
          SharedDataKey<*>,
          SharedDataKey<*>
          >,
      ReversibleMigration<*, *>
      >,
) : StoreConfig {

  // Migrations are keyed by (old key, new key); pick those leading to newKey.
  override fun getIrreversibleMigrations(newKey: SharedDataKey<*>): ArrayList<IrreversibleMigration<*, *>> =
    ArrayList(irreversibleMigrations.filter {
      // Data-class equality applies, so both the type and the name must match.
      it.key.second == newKey
    }.values)

  override fun getReversibleMigrations(newKey: SharedDataKey<*>): ArrayList<ReversibleMigration<*, *>> =
    ArrayList(reversibleMigrations.filter {
      it.key.second == newKey
    }.values)

  @Throws(KeyNotFoundException::class)
  override fun <T : ViewState> getEncoder(key: SharedDataKey<T>): Encoder<T> {
    // The cast is unchecked, but register only accepts an Encoder<T> for a SharedDataKey<T>, so
    // the stored pairs agree.
    @Suppress("UNCHECKED_CAST")
    return encoders[key] as Encoder<T>? ?: throw KeyNotFoundException(key)
  }
}
