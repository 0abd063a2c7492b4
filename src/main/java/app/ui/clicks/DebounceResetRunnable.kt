package app.ui.clicks

/**
 * Posted after an accepted click: opens the debounce gate again on the next main-looper turn.
 */
class DebounceResetRunnable : Runnable {
    override fun run() {
        DebouncedClickListener.reset()
    }
}
