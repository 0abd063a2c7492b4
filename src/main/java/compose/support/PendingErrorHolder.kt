package compose.support

/** Stores a Throwable so that a later call can rethrow it. */
class PendingErrorHolder {
    private var pendingError: Throwable? = null
    private val lock = Any()

    fun setError(error: Throwable) {
        // A newer error replaces one not yet thrown.
        synchronized(lock) { pendingError = error }
    }

    fun throwPendingError() {
        synchronized(lock) {
            val error = pendingError ?: return
            // Cleared before throwing, so each stored error is thrown at most once.
            pendingError = null
            throw error
        }
    }
}
