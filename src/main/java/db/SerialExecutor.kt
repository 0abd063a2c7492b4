package db

import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * An [Executor] that runs each task serially on another Executor.
 * As a result, the provided [Runnable]s are guaranteed not to run
 * concurrently.
 */
class SerialExecutor(private val executor: Executor) : Executor {
    private var activeTask: Runnable? = null
    private val taskQueue: ArrayDeque<Runnable> = ArrayDeque()
    private val lock = Any()

    fun scheduleNext() {
        synchronized(lock) {
            // Sets activeTask to null when the queue is empty, so the next execute call restarts
            // the chain.
            activeTask = taskQueue.poll()

            activeTask?.let {
                executor.execute(it)
            }
        }
    }

    override fun execute(command: Runnable) {
        synchronized(lock) {
            taskQueue.offer(
                CommandRunnable(
                command, this
            ))

            // Start only when nothing is running; otherwise the task waits in the queue.
            if (activeTask == null)
                scheduleNext()
        }
    }
}
