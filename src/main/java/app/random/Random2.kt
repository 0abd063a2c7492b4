/*
 * Defines a random source in which subclasses supply raw bits, ints and longs, and
 * nextLongFromZero builds bounded longs from them. The Default companion forwards every call to a
 * generator from the platform and serializes as a marker that resolves back to Default.
 */
package app.random

import app.icons.rangeErrorMessage
import app.platform.PlatformSupport
import java.io.Serializable

abstract class Random2 {

  companion object Default : Random2(), Serializable {

    private object SerializedDefault : Serializable {
      private const val serialVersionUID = 0L

      private fun readResolve(): Any = Random2.Default
    }

    private val defaultImpl: Random2 = PlatformSupport.instance.defaultRandom()

    /**
     * Serializing Default writes SerializedDefault instead, and its readResolve returns
     * Random2.Default, so deserializing yields the same instance.
     */
    private fun writeReplace(): Any {
      return SerializedDefault
    }

    override fun nextBits(bitCount: Int): Int {
      return defaultImpl.nextBits(bitCount)
    }

    override fun nextInt(): Int {
      return defaultImpl.nextInt()
    }

    override fun nextInt(until: Int): Int {
      return defaultImpl.nextInt(until)
    }

    override fun nextLong(): Long {
      return defaultImpl.nextLong()
    }

    override fun nextLong(until: Long): Long {
      return defaultImpl.nextLong(until)
    }

    override fun nextLongFromZero(until: Long): Long {
      return defaultImpl.nextLongFromZero(until)
    }
  }

  abstract fun nextBits(bitCount: Int): Int

  abstract fun nextInt(): Int

  abstract fun nextInt(until: Int): Int

  abstract fun nextLong(): Long

  open fun nextLong(until: Long): Long = nextLongFromZero(until)

  open fun nextLongFromZero(until: Long): Long {
    require(until > 0L) { rangeErrorMessage(0L, until) }

    val range = until - 0L
    if (range > 0L) {
      val value: Long
      // A value ANDed with its negation equals itself only for a power of two: 8 and -8 gives 8,
      // but 6 and -6 gives 2.
      if ((range and -range) == range) {
        // Power of two: take the needed bits directly
        val rangeLow = range.toInt()
        val rangeHigh = (range ushr 32).toInt()
        // For range 8, rangeLow is 8 and bitCount is 3, giving 0..7. For 2^33, rangeHigh is 2, so
        // one high bit shifted left by 32 plus an unsigned int gives 0..2^33-1. For 2^32, one
        // unsigned int is enough.
        value = if (rangeLow != 0) {
          val bitCount = 31 - Integer.numberOfLeadingZeros(rangeLow)
          nextBits(bitCount).toLong() and 0xFFFF_FFFFL
        } else if (rangeHigh != 1) {
          (nextBits(31 - Integer.numberOfLeadingZeros(rangeHigh)).toLong() shl 32) +
            (nextInt().toLong() and 0xFFFF_FFFFL)
        } else {
          nextInt().toLong() and 0xFFFF_FFFFL
        }
      } else {
        // Reject values from the incomplete last bucket to keep the result uniform
        var bits: Long
        var remainder: Long
        // bits is a nonnegative 63-bit value, and bits minus remainder starts its bucket. When
        // that start plus range-1 overflows past Long.MAX_VALUE, the bucket is incomplete and the
        // loop draws again.
        do {
          bits = nextLong() ushr 1
          remainder = bits % range
        } while (range - 1L + (bits - remainder) < 0L)
        value = remainder
      }
      return 0L + value
    }

    // Range overflowed: draw until a value falls in bounds
    var candidate: Long
    do {
      candidate = nextLong()
    } while (!(candidate >= 0L && candidate < until))
    return candidate
  }
}
