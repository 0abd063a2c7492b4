/*
 * Backs RandomBase with one java.util.Random per thread, created on that thread's first use.
 */
package app.random

import java.util.Random

class DefaultRandom : RandomBase() {
  // One Random instance per thread
  private val implStorage = object : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
  }

  override val impl: Random
    get() = implStorage.get()
}
