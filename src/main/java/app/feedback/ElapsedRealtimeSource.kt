/*
 * Exposes the boot-relative clock, including time spent asleep, as a zero-argument function
 * returning milliseconds.
 */
package app.feedback

import android.os.SystemClock

/** Object that returns [SystemClock.elapsedRealtime]. */
internal object ElapsedRealtimeSource : () -> Long {
    override fun invoke(): Long = SystemClock.elapsedRealtime()
}
