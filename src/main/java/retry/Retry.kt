/*
 * Supplies retry helpers: a never-retry predicate, a scheduler-bound timer factory and a random
 * delay converter.
 */
package retry

import app.random.Random2
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.TimeUnit

object Retry {

    val neverRetryPredicate = { _: Throwable -> false }

    fun timerWithScheduler(scheduler: Scheduler) = { value: Long, timeUnit: TimeUnit ->
        Flowable.timer(Math.max(0, value), timeUnit, scheduler)
    }

    val delayConverter: (Long) -> Long = { l -> Random2.Default.nextLong(l) }
}
