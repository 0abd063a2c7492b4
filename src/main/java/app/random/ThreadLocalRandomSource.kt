package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Draws from the calling thread's [ThreadLocalRandom].
 */
class ThreadLocalRandomSource : RandomBase() {
  override val impl: Random
    get() = ThreadLocalRandom.current()
}
