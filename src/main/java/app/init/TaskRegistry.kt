package app.init

import com.bugsnag.android.internal.BackgroundTaskService
import com.bugsnag.android.internal.TaskType

abstract class TaskRegistry {

    private val pendingTasks: MutableList<Lazy<Any?>> = mutableListOf()

    /**
     * Every lazy created here is remembered so runAll can force it later. Creation order is
     * resolution order.
     */
    fun <T> createLazy(initializer: () -> T): Lazy<T> {
        return lazy {
            initializer()
        }.also {
            pendingTasks.add(it)
        }
    }

    // Resolves every registered lazy value on the executor and waits; failures are swallowed
    fun runAll(executor: BackgroundTaskService, taskType: TaskType) {
        runCatching {
            // All values resolve inside one submitted task, and get blocks the caller until it
            // finishes. A lazy whose initializer threw is not cached and will retry on its next
            // access.
            executor.submitTask(taskType) {
                pendingTasks.forEach { it.value }
            }.get()
        }
    }
}
