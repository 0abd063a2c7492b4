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
 * A listener of a user's component: the user component manager calls [initialize] when the component
 * starts (the user signed in or the app started with that user) and [teardown] when it goes (the user
 * signed out), with the user id. Listeners hear the start as [initUser] or [onFinished], the end as
 * [onStarted].
 */
interface TaskListener {
    val priority: Priority
        get() = Priority.NORMAL

    fun onStarted(taskName: String?) {}

    fun onFinished(taskName: String?) {}

    fun initUser(taskTag: String) {}

    /** The user's component starts: the user's services start ([initUser], [onFinished]). */
    fun initialize(userId: String) {
        initUser(userId)
        onFinished(userId)
    }

    /** The user's component goes ([onStarted]). */
    fun teardown(userId: String) = onStarted(userId)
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
