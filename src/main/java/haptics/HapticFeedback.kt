package haptics

/**
 * Plays a short haptic tick, as when a text handle moves.
 */
interface HapticFeedback {
    fun performHaptic()
}
