package app.system;

import com.google.common.base.Preconditions;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * A countdown measured with {@link System#nanoTime()}.
 */
public final class Countdown {
    private long remainingNanos;
    private long lastCheckNanos;

    /**
     * Initializes the countdown.
     */
    public Countdown(long duration, TimeUnit unit) {
        Preconditions.checkArgument(duration >= 0);
        unit = Objects.requireNonNull(unit);
        // TimeUnit.toNanos saturates at Long.MAX_VALUE, so very long durations do not overflow.
        remainingNanos = unit.toNanos(duration);
        lastCheckNanos = System.nanoTime();
    }

    /**
     * Checks if the countdown is expired.
     *
     * @throws InterruptedException - If there's time remaining and the current thread has been interrupted.
     */
    public boolean isExpired() throws InterruptedException {
        // Once remainingNanos reaches zero it stays there, and the interrupt flag is no longer
        // checked.
        if (remainingNanos <= 0) {
            // Expiration already happened.
            return true;
        }

        // <elapsed> is kept non-negative in case <nanoTime> went backwards.
        long currentNanos = System.nanoTime();
        long elapsedNanos = (currentNanos >= lastCheckNanos) ? (currentNanos - lastCheckNanos) : 0;
        // Updated on every call, so each call subtracts only the time since the previous check.
        lastCheckNanos = currentNanos;
        if (elapsedNanos >= remainingNanos) {
            // Expired.
            remainingNanos = 0;
            return true;
        }

        // Not expired yet; subtract the elapsed time from the interval.
        remainingNanos -= elapsedNanos;

        // Check interruption flag.
        if (Thread.interrupted()) {
            // Thread.interrupted clears the flag. Interruption is only reported while time
            // remains, after the elapsed time has been subtracted.
            throw new InterruptedException();
        }

        // Not expired yet.
        return false;
    }

    /**
     * Gets the remaining time interval in nanoseconds.
     */
    public long getRemainingNanos() {
        return remainingNanos;
    }
}
