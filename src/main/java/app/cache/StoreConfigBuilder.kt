/*
 * Collects registrations made through the configure DSL and turns them into a RealStoreConfig.
 * Each configure call runs its block on a new inner registrar. All registrars write into this
 * builder's shared key set and encoder map, so several configure blocks accumulate.
 */
package app.cache

internal class StoreConfigBuilder : StoreConfig.ConfigScope {

  /**
   * Uniqueness is checked by name only, so a key of another type with the same name still throws.
   */
  private val keys = mutableSetOf<String>()

  private val encoders =
    mutableMapOf<SharedDataKey<*>, Encoder<*>>()

  private val irreversibleMigrations =
    mutableMapOf<
        Pair<
            SharedDataKey<*>,
            SharedDataKey<*>
            >,
        IrreversibleMigration<*, *>
        >()

  private val reversibleMigrations =
    mutableMapOf<
        Pair<
            SharedDataKey<*>,
            SharedDataKey<*>
            >,
        ReversibleMigration<*, *>
        >()

  override fun configure(block: StoreConfig.ConfigScope.MigrationScope.() -> Unit) {
    MigrationRegistrarImpl().block()
  }

  /**
   * The maps are handed over as they are rather than copied, so all configure calls must come
   * before build.
   */
  fun build(): StoreConfig = RealStoreConfig(
      encoders = encoders,
      irreversibleMigrations = irreversibleMigrations,
      reversibleMigrations = reversibleMigrations,
  )

  private inner class MigrationRegistrarImpl : StoreConfig.ConfigScope.MigrationScope{
    override fun <T : ViewState> register(
      key: SharedDataKey<T>,
      encoder: Encoder<T>
    ) {
      // The check runs before any write, so a duplicate leaves keys and encoders unchanged.
      if (keys.contains(key.name)) throw DuplicateKeyException(key)
      keys.add(key.name)
      encoders[key] = encoder
    }
  }
}
