package app.dispatch

/** Holds the observers that [ObserverNotifier] tells of a change, under the lock of [observers]. */
class ObserverHub {
    val observers = Observers()

    /** Told of each change. */
    interface Observer {
        fun notifyChanges()
    }

    /** The observers in order: the first [size] slots of [content]. */
    class Observers {
        var content: Array<Any?> = arrayOfNulls(0)
            private set
        var size: Int = 0
            private set
    }
}
