package app.devicepolicy

/**
 * Timing values, each in milliseconds as the property names state.
 */
interface TimingSource {
    val intervalMillis: Long

    val timeoutMillis: Long

    val delayMillis: Long
}
