/*
 * Entry point that runs the configuration block on a fresh builder and returns the built config.
 */
@file:JvmName("StoreConfigDsl")

package app.cache

fun create(
  block: StoreConfig.ConfigScope.() -> Unit
): StoreConfig {
  val builder = StoreConfigBuilder()
  builder.block()
  return builder.build()
}
