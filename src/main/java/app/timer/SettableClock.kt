package app.timer

import java.time.Instant

/**
 * A clock that can be set to a specific time.
 */
interface SettableClock {
    /**
     * Mutable, so the current time can be replaced with any Instant.
     */
    var time: Instant
}
