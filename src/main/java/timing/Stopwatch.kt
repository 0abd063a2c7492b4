package timing

import java.util.concurrent.TimeUnit

/**
 * Measures elapsed time over one or more running spans. [start] and [resume] both continue
 * timing (doing nothing while already running); [stop] pauses; [reset] clears and stops.
 */
class Stopwatch private constructor() {
    private var running = false
    private var elapsedNanos = 0L
    private var startNanos = 0L

    fun start(): Stopwatch {
        if (!running) {
            running = true
            startNanos = System.nanoTime()
        }
        return this
    }

    fun resume(): Stopwatch = start()

    fun stop(): Stopwatch {
        if (running) {
            elapsedNanos += System.nanoTime() - startNanos
            running = false
        }
        return this
    }

    fun reset(): Stopwatch {
        running = false
        elapsedNanos = 0L
        return this
    }

    fun elapsed(unit: TimeUnit): Long {
        val nanos = elapsedNanos + if (running) System.nanoTime() - startNanos else 0L
        return unit.convert(nanos, TimeUnit.NANOSECONDS)
    }

    companion object {
        @JvmStatic
        fun create(): Stopwatch = Stopwatch()

        @JvmStatic
        fun createStarted(): Stopwatch = Stopwatch().start()
    }
}
