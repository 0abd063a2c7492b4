/*
 * Holds two small helpers: one converts milliseconds to the nanoseconds a vectorized animation
 * spec expects when asked for velocity, and one maps integer keyboard-type codes to names.
 */
package app.providers

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedAnimationSpec

/**
 * Scales milliseconds to nanoseconds before delegating, so 16 ms becomes 16,000,000 ns; the other
 * arguments pass through unchanged.
 */
fun VectorizedAnimationSpec<AnimationVector>.getVelocityFromMillis(
    playTimeMillis: Long,
    start: AnimationVector,
    end: AnimationVector,
    startVelocity: AnimationVector,
): AnimationVector {
    return getVelocityFromNanos(playTimeMillis * 1_000_000L, start, end, startVelocity)
}

/**
 * Codes outside 1 to 9, such as 0 or negatives, give "Invalid".
 */
fun getKeyboardTypeName(expected: Int): String {
    return when (expected) {
        1 -> "Text"
        2 -> "Ascii"
        3 -> "Number"
        4 -> "Phone"
        5 -> "Uri"
        6 -> "Email"
        7 -> "Password"
        8 -> "NumberPassword"
        9 -> "Decimal"
        else -> {
            "Invalid"
        }
    }
}
