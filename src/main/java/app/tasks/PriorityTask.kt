package app.tasks

/** Order in which tasks and listeners run: HIGH first. */
enum class Priority {
    HIGH,
    NORMAL,
    LOW,
}

/**
 * A task that the app runs once at start (see `startup.Registrar`).
 */
interface PriorityTask {
    val priority: Priority
        get() = Priority.NORMAL

    fun run()
}

/**
 * Hears when a user's component starts (the user signed in or the app started with that user) and
 * when it is torn down (the user signed out). The argument is the user id.
 */
interface TaskListener {
    val priority: Priority
        get() = Priority.NORMAL

    fun onStarted(taskName: String?) {
        if (taskName != null) initUser(taskName)
    }

    fun onFinished(taskName: String?) {}

    fun initUser(taskTag: String) {}
}

/** A user component holds the listeners that run when its user starts and stops. */
interface ItemSource {
    val items: Set<TaskListener>
}

/** Sorts tasks and listeners by [Priority], HIGH first. */
class PriorityComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = priorityOf(a).compareTo(priorityOf(b))

    private fun priorityOf(item: T): Priority = when (item) {
        is PriorityTask -> item.priority
        is TaskListener -> item.priority
        else -> Priority.NORMAL
    }
}
