package app.devicepolicy

/**
 * The clock the app reads: milliseconds of wall-clock time.
 */
interface TimingSource {
    val intervalMillis: Long
}

/** The system clock. */
class TimingSourceImpl : TimingSource {
    override val intervalMillis: Long
        get() = System.currentTimeMillis()
}
