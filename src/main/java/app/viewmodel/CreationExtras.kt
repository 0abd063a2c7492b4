package app.viewmodel

abstract class CreationExtras {
  interface Key<T>

  /**
   * Get an entry from [CreationExtras] with the given key.
   */
  abstract operator fun <T> get(key: Key<T>): T?

  private val map = mutableMapOf<Key<*>, Any?>()

  internal fun getMap(): MutableMap<Key<*>, Any?> {
    return map
  }

  /**
   * Empty ignores its map, so get returns null for every key.
   */
  object Empty : CreationExtras() {
    override fun <T> get(key: Key<T>): T? {
      return null
    }
  }
}
