package app.random

import java.util.Random

/**
 * Reads impl on every call, so a per-thread impl stays per-thread. nextLong(until) keeps the base
 * rejection logic.
 */
abstract class RandomBase : Random2() {
  abstract val impl: Random

  // Upper bitCount bits of a random int; 0 when bitCount is 0
  final override fun nextBits(bitCount: Int): Int = impl.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

  final override fun nextInt(): Int = impl.nextInt()

  final override fun nextInt(until: Int): Int = impl.nextInt(until)

  final override fun nextLong(): Long = impl.nextLong()
}
