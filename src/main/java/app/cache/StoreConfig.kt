/*
 * Lookup side of the store setup, giving an encoder per key and the migrations leading to a key.
 * Its nested scopes form the DSL through which keys and their encoders are registered.
 */
package app.cache

interface StoreConfig {

  @Throws(KeyNotFoundException::class)
  fun <T : ViewState> getEncoder(key: SharedDataKey<T>): Encoder<T>
  fun getReversibleMigrations(newKey: SharedDataKey<*>): ArrayList<ReversibleMigration<*, *>>
  fun getIrreversibleMigrations(newKey: SharedDataKey<*>): ArrayList<IrreversibleMigration<*, *>>

  interface ConfigScope {
    fun configure(block: StoreConfig.ConfigScope.MigrationScope.() -> Unit)

    interface MigrationScope {
      fun <T : ViewState> register(
        key: SharedDataKey<T>,
        encoder: Encoder<T>
      )
    }
  }
}
